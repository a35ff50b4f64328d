/*
 * Reads the campaign at the stored position from the adapter's registrationList when clicked, not
 * when bound. It then starts Enrolment_DetailsActivity with that campaign's activityId and
 * categoryId. If the list changes before the click, the row opens whatever campaign now sits at
 * that index.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Enrolment_DetailsActivity;
import qiso.czc.model.cn.Campaign_Registration;

/**
 * "报名" on an open activity: shows its details, from where the supplier picks goods to sign up.
 */
class EnrolmentClickListener implements View.OnClickListener {
    final CampaignRegistrationAdapter adapter;
    final int position;

    EnrolmentClickListener(CampaignRegistrationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Campaign_Registration campaign = adapter.registrationList.get(position);
        Intent intent = new Intent(adapter.context, Enrolment_DetailsActivity.class);
        intent.putExtra("activityId", campaign.activityId);
        intent.putExtra("categoryId", campaign.categoryId);
        adapter.context.startActivity(intent);
    }
}
