/*
 * Closes the share dialog when its share button is tapped, then requests the live-room share data.
 * The room id, the tapped view and the listener are passed along so that they reach
 * ShareDialogs.shareLiveRoom when the reply arrives.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.view.View;

import qiso.czc.liveDialog.live.SizedDialog;

final class ShareClickListener implements View.OnClickListener {

    final SizedDialog dialog;
    final Activity activity;
    final String liveInfoId;
    final View.OnClickListener listener;

    ShareClickListener(SizedDialog dialog, Activity activity, String liveInfoId, View.OnClickListener listener) {
        this.dialog = dialog;
        this.activity = activity;
        this.liveInfoId = liveInfoId;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        ShareDialogs.fetchMiniShare(activity, liveInfoId, null, v, listener);
    }
}
