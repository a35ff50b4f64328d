/*
 * Handles the response to a follow request. On success it plays the dialog's focus animation,
 * shows a "关注成功" toast and notifies the dialog's callback; errors go only to the base class.
 */
package qiso.czc.customview.cn.live;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class FollowCallback extends StringCallback {
    final LivecouponsDialog dialog;

    FollowCallback(LivecouponsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);

    }

    @Override
    public void onSuccess(String response, Call call, Response q1) {
        dialog.playFocusAnimation();
        ToastHelper.showToast("关注成功");
        // The callback is optional, so it is null-checked.
        if (dialog.callback != null)
            dialog.callback.onFollowed();

    }
}
