/*
 * Handles the create-live request: on success it hides the keyboard, shows a toast and opens the
 * anchor preview; in every case it dismisses the loading dialog afterwards.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.KeyboardUtil;

class CreateLiveSuccessCallback extends StringCallback {
    final LiveCreateActivity activity;

    CreateLiveSuccessCallback(LiveCreateActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onSuccess(String resultId, Call call, Response response) {
        KeyboardUtil.hideKeyboard(activity.createLiveEditText);
        ToastHelper.showToast("创建直播成功");
        // The response body is used as the new live id and passed on with the activity's chosen
        // video quality.
        AnchorPreviewActivity.start(activity.context, resultId, activity.videoQuality, 1);

    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        // onAfter runs after both success and failure, so the dismissal happens either way; the
        // null check covers a dialog that was never created.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

    }
}
