/*
 * Handles a live reset on the create screen: it clears the current live id and notice state, then
 * returns the screen to release mode.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;

class ResetLiveCallback extends StringCallback {
    final LiveCreateActivity activity;

    ResetLiveCallback(LiveCreateActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onSuccess(String s, Call call, Response response) {
        if (activity.liveDetail != null) {
            // With the id cleared, LiveDetailCallback's id check fails, so the old live is no
            // longer treated as current.
            activity.liveDetail.setId(null);
        }
        if (activity.mNoticeView != null) {
            activity.mNoticeView.setVisibility(View.GONE);
        }
        activity.isLiveNotice = false;
        activity.pageType = 0;
        // This runs last, so release mode sees pageType 0 and isLiveNotice false already set.
        activity.resetToReleaseMode();
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        // loadingDialog is dismissed here without a null check, so it must exist before the
        // request is sent.
        activity.loadingDialog.dismiss();
    }
}
