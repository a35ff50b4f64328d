/*
 * Opens the brand search screen from the brand zone and passes the zone's brandId in the intent.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

/**
 * 品牌查找点击监听器
 */
class BrandFinderClickListener implements View.OnClickListener {
    final Brand_ZoneActivity activity;

    BrandFinderClickListener(Brand_ZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent t = new Intent(activity, Finder_Brand_Word_specialActivity.class);
        // The extra key is "areaId" even though the value is brandId, so the receiving screen must
        // read it under "areaId".
        t.putExtra("areaId", activity.brandId);
        activity.startActivity(t);
    }
}
