/*
 * Opens the campaign shop screen for one campaign, passing the campaign's activities id under the
 * key activityId and starting the screen from the owning adapter's context.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Home_EventShopActivity;
import qiso.czc.model.cn.Campaign_Act;

class CampaignClickListener implements View.OnClickListener {
	final Campaign_Act campaign;
	final  CampaignAdapter owner;

	CampaignClickListener(CampaignAdapter owner,Campaign_Act campaign) {
		this.owner=owner;
		this.campaign = campaign;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.context, Home_EventShopActivity.class);
		intent.putExtra("activityId", campaign.getActivitiesId());
		owner.context.startActivity(intent);
	}

}
