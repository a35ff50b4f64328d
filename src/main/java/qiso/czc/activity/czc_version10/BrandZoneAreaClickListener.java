/*
 * Reloads the brand zone list for the current area when its area control is tapped.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import qiso.czc.utils.common.AppConfig;

class BrandZoneAreaClickListener implements View.OnClickListener {
  final Brand_ZoneActivity activity;

  BrandZoneAreaClickListener(Brand_ZoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Cleared first so the reload does not append to the old entries; the URL fixes the letter
    // range a to e and passes brandId as areaId.
    this.activity.prefectures.clear();
    this.activity.requestUrl = AppConfig.apiBaseUrl + "found/showAreaBrands?begin=a&end=e&areaId=" + this.activity.brandId;
    this.activity.loadPrefectures();
  }
}
