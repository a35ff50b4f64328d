/*
 * Handles the reply to an add-address request. A failure keeps the screen open and shows a toast.
 * Success sends a broadcast with an "Update" flag and then closes the add-address activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import api.callback.ProgressStringCallback;
import qiso.czc.utils.common.ToastHelper;

/**
 * 添加地址回调
 */
class AddAddressCallback extends ProgressStringCallback {
    final Address_IncreasedActivity activity;

    AddAddressCallback(Address_IncreasedActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
        // The base callback's own error handling runs first, and then the toast uses the
        // activity's stored context.
        super.onError(call, response, e);
        ToastHelper.showToast(activity.context, "添加地址失败");
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        //分发广播，通知更新地址管理页面
        Intent intent = new Intent();
        // Only a receiver registered for this exact action string gets the intent, so the spelling
        // must match on both sides.
        intent.setAction("Address_ManageActivity_Update");
        intent.putExtra("Update", true);
        activity.sendBroadcast(intent);
        // The activity is finished only after the broadcast has been sent.
        activity.finish();
    }
}
