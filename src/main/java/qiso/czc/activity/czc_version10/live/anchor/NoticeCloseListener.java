/*
 * Finishes the live notice screen when its attached view is clicked; no other state is touched.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class NoticeCloseListener implements View.OnClickListener {
    final LiveNoticeActivity activity;

    NoticeCloseListener(LiveNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
