/*
 * Click listener that closes its LiveFinishActivity on any click, whichever view it is attached
 * to.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.view.View;

class LiveFinishClickListener implements View.OnClickListener {
    final LiveFinishActivity activity;

    LiveFinishClickListener(LiveFinishActivity liveFinishActivity) {
        this.activity = liveFinishActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
