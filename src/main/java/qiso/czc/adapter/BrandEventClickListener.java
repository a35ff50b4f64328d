/*
 * Click handler for one brand row: when tapped, it starts Home_EventShopActivity and passes that
 * row's activitiesId under the "activityId" extra.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Home_EventShopActivity;

class BrandEventClickListener implements View.OnClickListener {
    final BrandPreferenceAdapter adapter;
    final int position;

    BrandEventClickListener(BrandPreferenceAdapter brandPreferenceAdapter, int position) {
        this.adapter = brandPreferenceAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, Home_EventShopActivity.class);
        // Prefixing "" turns activitiesId into a String whatever its type, so the receiving screen
        // reads the extra as a string.
        intent.putExtra("activityId", "" + adapter.brandList.get(position).activitiesId);
        adapter.context.startActivity(intent);

    }
}
