/*
 * Handles the reply to an anchor authorization request: both outcomes open the status screen, with
 * code 0 and the error message on failure or code 1 with no message on success, and onAfter then
 * dismisses the loading dialog.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;

class AnchorAuthCallback extends StringCallback {
    final LiveAnchorAuthActivity activity;

    AnchorAuthCallback(LiveAnchorAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        String description = e.getMessage();
        LiveAnchorAuthStatusActivity.launch(activity.context, 0, description);
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        LiveAnchorAuthStatusActivity.launch(activity.context, 1, null);
        // Only success closes the auth screen; on error it stays open under the status screen.
        activity.finish();
    }
}
