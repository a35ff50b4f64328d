/*
 * Reloads the brand zone list on click. It empties the current entries, rebuilds the request URL
 * and loads again.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.AppConfig;

/**
 * 品牌专区重载点击监听器
 */
class BrandZoneReloadClickListener implements View.OnClickListener {
    final Brand_ZoneActivity v;

    BrandZoneReloadClickListener(Brand_ZoneActivity v) {
        this.v = v;
    }

    @Override
    public void onClick(View view) {
        // Clearing first keeps the reload from adding to the old entries.
        v.prefectures.clear();
        // The letter range is fixed to u through z. For example, brandId 7 gives
        // "...showAreaBrands?begin=u&end=z&areaId=7".
        v.requestUrl = AppConfig.apiBaseUrl + "found/showAreaBrands?begin=u&end=z&areaId=" + v.brandId;
        v.loadPrefectures();
    }
}
