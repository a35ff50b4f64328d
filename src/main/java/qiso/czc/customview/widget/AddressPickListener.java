/*
 * Turns a three-column picker selection into an address event and a display string. The picker
 * indices are looked up in the owning DialogHelper's province list and its parallel city and
 * county name lists. An AddressIdEditEvent is posted on the default EventBus, and the chosen names
 * are written into the target TextView.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import qiso.czc.customview.cn.picker.OptionsPicker;
import qiso.czc.model.cn.AddressIdEditEvent;

class AddressPickListener implements OptionsPicker.OnItemSelectedListener {
    final DialogHelper owner;
    /**
     * 2 makes the posted event carry numeric ids; any other value makes it carry display names.
     */
    final int pickLevel;
    final TextView textView;

    AddressPickListener(DialogHelper dialogHelper, int pickLevel, TextView textView) {
        this.owner = dialogHelper;
        this.pickLevel = pickLevel;
        this.textView = textView;
    }

    /**
     * The indices must be valid for owner.provinces and for the same positions in cityNames and
     * countyNames, because all three are read without range checks.
     */
    @Override
    public void onItemSelected(int options1, int options2, int options3, View view) {
        String provinceId = owner.provinces.get(options1).getProvinceid() + "";
        String cityId = owner.provinces.get(options1).getProvinceitem()
                .get(options2).getCityid() + "";

        // A city whose county list is null yields a two-part address: the event gets an empty
        // county, the text omits it, and options3 is ignored.
        if (owner.provinces.get(options1).getProvinceitem().get(options2).getCityitem() != null) {
            String countyId = owner.provinces.get(options1).getProvinceitem()
                    .get(options2).getCityitem().get(options3).getCountyid() + "";

            if (pickLevel == 2) {
                EventBus.getDefault().post(new AddressIdEditEvent(provinceId, cityId, countyId));
            } else {
                EventBus.getDefault().post(new AddressIdEditEvent(owner.provinces.get(options1).getPickerViewText(),
                        owner.cityNames.get(options1).get(options2), owner.countyNames.get(options1).get(options2).get(options3)));
            }

            String province = owner.provinces.get(options1).getPickerViewText();
            String city = owner.cityNames.get(options1).get(options2);
            String county = owner.countyNames.get(options1).get(options2).get(options3);

            // For indices (0, 1, 2) the text is the province at 0, its city at 1 and that city's
            // county at 2, joined by single spaces.
            String temp = province + " " + city + " " + county;
            textView.setText(temp);
        } else {
            if (pickLevel == 2) {
                EventBus.getDefault().post(new AddressIdEditEvent(provinceId, cityId, ""));
            } else {
                EventBus.getDefault().post(new AddressIdEditEvent(owner.provinces.get(options1).getPickerViewText(),
                        owner.cityNames.get(options1).get(options2), ""));
            }

            String province = owner.provinces.get(options1).getPickerViewText();
            String city = owner.cityNames.get(options1).get(options2);

            String temp = province + " " + city;

            textView.setText(temp);
        }
    }
}
