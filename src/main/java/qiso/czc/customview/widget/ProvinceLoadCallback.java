/*
 * Loads the province list for a DialogHelper, showing its loading helper during the request, then
 * flattens the nested provinces, cities and counties into the helper's picker lists and opens the
 * city picker for the given view and position.
 */
package qiso.czc.customview.widget;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.ProvinceModeltwo;

class ProvinceLoadCallback extends JsonListCallback<ProvinceModeltwo> {
    final DialogHelper owner;
    final TextView view;
    final int position;

    ProvinceLoadCallback(DialogHelper owner, Class<ProvinceModeltwo> clazz, TextView view, int position) {
        super(clazz);
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAfter(List<ProvinceModeltwo> t, Exception e) {
        super.onAfter(t, e);
        owner.areaHelper.dismiss();
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        owner.areaHelper.show(owner.context);
    }

    @Override
    public void onSuccess(List<ProvinceModeltwo> list, okhttp3.Call call, okhttp3.Response response) {

        if (list.size() < 0) {
            return;
        }

        // Per province, cityNames gets one list of city names and countyNames one list per city of
        // county names, in the same order; the flat provinceItems and cityItems lists get every
        // city and county object. These lists are appended to, not cleared first.
        owner.provinces = (ArrayList<ProvinceModeltwo>) list;

        for (int i = 0; i < owner.provinces.size(); i++) {  //遍历省

            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> area = new ArrayList<>();
            // A province with a null city list adds empty lists, which keeps the outer indices
            // aligned.
            for (int j = 0; owner.provinces.get(i).getProvinceitem() != null && j < owner.provinces.get(i).getProvinceitem().size(); j++) {  //遍历市


                city.add(owner.provinces.get(i).getProvinceitem().get(j).getCityname());
                owner.provinceItems.add(owner.provinces.get(i).getProvinceitem().get(j));

                new ArrayList<>();
                ArrayList<String> areaa = new ArrayList<>();

                if (owner.provinces.get(i).getProvinceitem().get(j).getCityitem() == null || owner.provinces.get(i).getProvinceitem().get(j).getCityitem().size() == 0) {

                    // A city without counties gets one empty string, so cities A (counties x, y)
                    // and B (none) give [[x, y], [""]].
                    areaa.add("");


                } else {
                    for (int k = 0; k < owner.provinces.get(i).getProvinceitem().get(j).getCityitem().size(); k++) {
                        areaa.add(owner.provinces.get(i).getProvinceitem().get(j).getCityitem().get(k).getCountyname());
                        owner.cityItems.add(owner.provinces.get(i).getProvinceitem().get(j).getCityitem().get(k));
                    }
                }

                area.add(areaa);


            }
            owner.cityNames.add(city);
            owner.countyNames.add(area);
        }

        owner.showCityPicker(view, position);


    }
}
