/*
 * Converts the server's nested area list into picker entities and then reopens the picker. Each
 * ProvinceModeltwo becomes a Province, its Provinceitem entries become cities, and their Cityitem
 * entries become counties. Numeric ids become strings, and each child is given its parent's id.
 */
package qiso.czc.customview.widget;

import android.content.Context;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.ProvinceModeltwo;
import api.callback.ListDialogCallback;

class ProvinceCallback extends ListDialogCallback<ProvinceModeltwo> {
	final AreaPickerHelper owner;

	ProvinceCallback(AreaPickerHelper owner, Context context, Class<ProvinceModeltwo> clz) {
		super(context, clz);
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<ProvinceModeltwo> resultList, Call call, Response response) {
		// Cleared first so that a repeated load replaces the provinces instead of adding
		// duplicates.
		owner.provinces.clear();
		for (ProvinceModeltwo problock : resultList) {
			Province province = new Province();
			province.setAreaName(problock.getProvincename());
			province.setAreaId(problock.getProvinceid() + "");
			owner.provinces.add(province);
			// The list is attached to the province before it is filled, and later additions go
			// into that same list.
			List<City> citys = new ArrayList<City>();
			province.setCities(citys);
			// A missing child list leaves an empty list in place, so the picker never receives
			// null cities or counties.
			if (problock.getProvinceitem() != null) {
				for (ProvinceModeltwo.Provinceitem citylock : problock.getProvinceitem()) {
					City city = new City();
					city.setAreaName(citylock.getCityname());
					city.setAreaId(citylock.getCityid() + "");
					city.setProvinceId(province.getAreaId() + "");
					List<County> countys = new ArrayList<County>();
					city.setCounties(countys);
					citys.add(city);
					if (citylock.getCityitem() != null) {
						for (ProvinceModeltwo.Provinceitem.Cityitem countyblock : citylock.getCityitem()) {
							County county = new County();
							county.setAreaName(countyblock.getCountyname());
							county.setAreaId(countyblock.getCountyid() + "");
							county.setCityId(city.getAreaId());
							countys.add(county);
						}
					}
				}
			}
		}
		// With a non-empty result, show() now builds the picker; if the result is empty, provinces
		// stays empty and show() starts another request.
		owner.show();
	}
}
