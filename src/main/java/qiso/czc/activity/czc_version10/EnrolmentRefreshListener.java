package qiso.czc.activity.czc_version10;

import android.widget.ListView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * Pulling the sign-up list down loads it again from the start.
 */
class EnrolmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final Enrolment_NameActivity.Enrolment_Name_Fragment fragment;

    EnrolmentRefreshListener(Enrolment_NameActivity.Enrolment_Name_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter holds these same lists, so clearing them empties the rows too.
        if (fragment.position == 0) {
            fragment.campaigns.clear();
        } else {
            fragment.attendedCampaigns.clear();
        }
        fragment.loadCampaigns("Down");
    }
}
