package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * The "正在报名" tab: shows it as selected and turns the pager to page 0.
 */
class EnrolmentTabOneClickListener implements View.OnClickListener {
    final Enrolment_NameActivity activity;

    EnrolmentTabOneClickListener(Enrolment_NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetTabStyles();
        activity.selectTab(0);
        if (Enrolment_NameActivity.activeCount == 0) {
            activity.viewPager.setCurrentItem(0, true);
        }
    }
}
