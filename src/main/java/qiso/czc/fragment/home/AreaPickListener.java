/*
 * Receives the province, city and county chosen in an AddressPicker and stores the province and
 * city names on PreselListRightFragment. It then shows the two names in the fragment's area text
 * view.
 */
package qiso.czc.fragment.home;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

class AreaPickListener
        implements AddressPicker.OnAddressPickListener {

    final PreselListRightFragment fragment;

    @Override
    public void onAddressPicked(Province province, City city, County county) {
        fragment.provinceName = province.getAreaName();
        fragment.cityName = city.getAreaName();
        // The county is ignored. The label is the province name followed directly by the city
        // name, with no separator between them.
        fragment.areaTv.setText((new StringBuilder()).append(fragment.provinceName).append(fragment.cityName).toString());
    }

    AreaPickListener(PreselListRightFragment preselListRightFragment) {
        super();
        fragment = preselListRightFragment;
    }
}
