/*
 * Opens the create-live screen in notice mode, passing true, then finishes the notice screen so it
 * does not stay in the back stack.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class NoticeCreateClickListener implements View.OnClickListener {
    final LiveNoticeActivity activity;

    NoticeCreateClickListener(LiveNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LiveCreateActivity.startLiveNotice(activity.context, true);
        activity.finish();
    }
}
