// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): a dialog with province, city and county wheels.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean cycleDisable;
    private double[] columnWeights = {1, 1, 1};
    private OnAddressPickListener onAddressPickListener;
    private NumberPicker provinceView;
    private NumberPicker cityView;
    private NumberPicker countyView;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /**
     * Two weights show province and city only; three show the county too.
     */
    public void setColumnWeight(double provinceWeight, double cityWeight) {
        columnWeights = new double[]{provinceWeight, cityWeight};
    }

    public void setColumnWeight(double provinceWeight, double cityWeight, double countyWeight) {
        columnWeights = new double[]{provinceWeight, cityWeight, countyWeight};
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    /**
     * Stub behaviour: the picker is a plain AlertDialog of platform NumberPicker wheels, with OK
     * and cancel buttons. The library shows its own wheel views in a popup instead, so its styling
     * and layout options have no counterpart here.
     */
    public void show() {
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provinceView = addWheel(wheels, columnWeights[0]);
        cityView = addWheel(wheels, columnWeights[1]);
        countyView = columnWeights.length > 2 ? addWheel(wheels, columnWeights[2]) : null;
        fill(provinceView, provinces);
        fillCities();
        provinceView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cityView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties();
            }
        });
        new AlertDialog.Builder(activity)
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onAddressPickListener != null) {
                            Province province = pick(provinces, provinceView);
                            City city = province == null ? null : pick(province.getCities(), cityView);
                            County county = city == null || countyView == null ? null : pick(city.getCounties(), countyView);
                            onAddressPickListener.onAddressPicked(province, city, county);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private NumberPicker addWheel(LinearLayout wheels, double weight) {
        NumberPicker wheel = new NumberPicker(activity);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) weight));
        return wheel;
    }

    private void fillCities() {
        Province province = pick(provinces, provinceView);
        fill(cityView, province == null ? new ArrayList<City>() : province.getCities());
        fillCounties();
    }

    private void fillCounties() {
        if (countyView == null) {
            return;
        }
        Province province = pick(provinces, provinceView);
        City city = province == null ? null : pick(province.getCities(), cityView);
        fill(countyView, city == null ? new ArrayList<County>() : city.getCounties());
    }

    private void fill(NumberPicker wheel, List<? extends Area> areas) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaName();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    private static <T> T pick(List<T> areas, NumberPicker wheel) {
        return areas == null || areas.isEmpty() ? null : areas.get(wheel.getValue());
    }
}
