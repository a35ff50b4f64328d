/*
 * Letter filter on the brand zone screen. A click empties the activity's prefecture list, sets its
 * requestUrl to the showAreaBrands query for letters p to t, and then calls loadPrefectures.
 * Clearing the list and setting the URL both happen before that call.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.AppConfig;

class BrandZoneLetterFilterCListener implements View.OnClickListener {
    final Brand_ZoneActivity activity;

    BrandZoneLetterFilterCListener(Brand_ZoneActivity brand_ZoneActivity) {
        this.activity = brand_ZoneActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.prefectures.clear();
        // Range p to t. The areaId parameter takes the activity's brandId.
        this.activity.requestUrl = new StringBuilder(String.valueOf(AppConfig.apiBaseUrl)).append("found/showAreaBrands?begin=p&end=t&areaId=").append(this.activity.brandId).toString();
        this.activity.loadPrefectures();
    }
}
