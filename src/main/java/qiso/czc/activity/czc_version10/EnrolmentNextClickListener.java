/*
 * On click, moves the enrolment screen to its second tab. It resets the tab styles, marks tab 1 as
 * selected, and pages the ViewPager only while the static activeCount is zero.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class EnrolmentNextClickListener implements View.OnClickListener {
    final Enrolment_NameActivity activity;

    EnrolmentNextClickListener(Enrolment_NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetTabStyles();
        this.activity.selectTab(1);
        if (Enrolment_NameActivity.activeCount == 0) {
            this.activity.viewPager.setCurrentItem(1, true);
        }
    }
}
