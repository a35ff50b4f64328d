/*
 * Shows a province, city and county AddressPicker, first fetching the area list from the server
 * when none is held. When provinces is empty, show() only starts the request. ProvinceCallback
 * refills provinces and calls show() again, and that call builds and shows the picker. Later calls
 * reuse the loaded list but build a new picker each time.
 */
package qiso.czc.customview.widget;

import android.app.Activity;

import c.b.a.a_2;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.model.cn.ProvinceModeltwo;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

public class AreaPickerHelper {

    Activity activity;
    AddressPicker picker;
    LoadingDialogHelper loader;
    boolean loaded = false;
    boolean cyclic = false;
    boolean twoLevel = false;
    /**
     * Shared with ProvinceCallback, which clears and refills it; while it is empty, show() keeps
     * fetching instead of showing.
     */
    ArrayList<Province> provinces = new ArrayList<Province>();
    private AddressPicker.OnAddressPickListener listener;

    public AreaPickerHelper(Activity activity) {
        this.activity = activity;
        loader = new LoadingDialogHelper();
    }

    private void loadAreas() {
        String url= AppConfig.apiBaseUrl+"area/areaAll";
        String version="0";
        Map<String,String> params = new HashMap<>();
        params.put("areaVersion",version);
        // The reply goes to ProvinceCallback, which converts it into provinces and then calls
        // show() again.
        c.b.a.e.g request = a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new ProvinceCallback(this,activity, ProvinceModeltwo.class));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void show() {
        if (provinces.isEmpty()) {
            loadAreas();
        } else {
            picker = new AddressPicker(activity, provinces);
            picker.setCycleDisable(cyclic);
            // Column weights add up to 1 in both layouts: one third and two thirds for two
            // columns, and a quarter plus two three-eighths for three columns.
            if (twoLevel) {
                picker.setColumnWeight(0.3333333333333333d, 0.6666666666666666d);
            } else {
                picker.setColumnWeight(0.25d, 0.375d, 0.375d);
            }
            // The listener is applied again to every new picker, because a picker is rebuilt on
            // each show().
            if (listener != null) {
                picker.setOnAddressPickListener(listener);
            }

            picker.show();
        }
    }

    public void setListener(AddressPicker.OnAddressPickListener listener){
        this.listener = listener;
    }
}
