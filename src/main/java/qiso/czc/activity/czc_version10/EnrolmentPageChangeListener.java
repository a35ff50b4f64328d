package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;

/**
 * Keeps the two tabs in step with the page shown after a swipe.
 */
class EnrolmentPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final Enrolment_NameActivity activity;

    EnrolmentPageChangeListener(Enrolment_NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.resetTabStyles();
        activity.selectTab(position);
    }
}
