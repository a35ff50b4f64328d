/*
 * Handles the add-manager request result: on success it clears the input, shows a toast and closes
 * LiveAddManagerActivity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class AddManagerCallback extends StringCallback {
    final LiveAddManagerActivity activity;

    AddManagerCallback(LiveAddManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        // The presenter is dismissed in the end-of-request hook rather than in onSuccess.
        activity.presenter.dismiss();
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        // The input is cleared only when the view is still set.
        if (activity.mEditInput != null) {
            activity.mEditInput.setText("");
        }
        ToastHelper.showToast("管理员添加成功");
        activity.finish();
    }
}
