/*
 * Click handler that empties BrandActivity's prefectureList, points its requestUrl at the
 * showBrands endpoint with begin=p and end=t, and then calls loadBrands to fetch that range.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.AppConfig;

class ClearBrandListener implements View.OnClickListener {
    final BrandActivity activity;

    ClearBrandListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefectureList.clear();
        activity.requestUrl = AppConfig.apiBaseUrl + "found/showBrands?begin=p&end=t";
        activity.loadBrands();
    }
}
