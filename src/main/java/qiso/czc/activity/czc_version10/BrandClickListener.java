/*
 * Clears the activity's prefecture list and points its request URL at the brand listing for the
 * range begin=a to end=e. It then reloads brands, so only entries from that range are shown.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.AppConfig;

class BrandClickListener implements View.OnClickListener {
    final BrandActivity activity;
    BrandClickListener(BrandActivity brandActivity) {
        this.activity = brandActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.prefectureList.clear();
        this.activity.requestUrl = AppConfig.apiBaseUrl + "found/showBrands?begin=a&end=e";
        this.activity.loadBrands();
    }
}
