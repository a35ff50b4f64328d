/*
 * Click handler for one row of CampaignActAdapter: at click time it reads the row's activities id
 * from the adapter's campaignList and starts Home_EventShopActivity with it as the "activityId"
 * extra.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Home_EventShopActivity;

class CampaignActClickListener implements View.OnClickListener {
	final CampaignActAdapter adapter;
	final int position;

	CampaignActClickListener(CampaignActAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, Home_EventShopActivity.class);
		// The list is read when the row is clicked, not when it was bound, so the id reflects the
		// list contents at that moment.
		intent.putExtra("activityId", adapter.campaignList.get(position).getActivitiesId());
		adapter.context.startActivity(intent);

	}
}
