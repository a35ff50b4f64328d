/*
 * After a verification code is sent, it resets the activity's countdown to 60, starts a
 * CountdownRunnable on a new thread and shows a success toast.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

class SendCodeCallback extends DialogCallback<String> {

   final RegisterActivity activity;

    SendCodeCallback(RegisterActivity activity, Context context, Class cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str, Call call, Response response) {
        // countdown is set before the thread starts, so the runnable begins from 60.
        activity.countdown = 60;
        RegisterActivity.CountdownRunnable capteHandle = activity.new CountdownRunnable();
        new Thread(capteHandle).start();

        ToastHelper.showToast("获取验证码成功");
    }
}
