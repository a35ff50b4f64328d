/*
 * After a verification code is requested successfully, restarts the activity's countdown and
 * confirms with a toast.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

/*
 *
 * 获取验证码 回调接口
 */

class VerificationCodeCallback extends DialogCallback<String> {

    final NewRegisterTwoActivity activity;

    VerificationCodeCallback(NewRegisterTwoActivity activity, Context context, Class clazz) {

        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {

        // The countdown is set to 60 before the thread starts, so CountdownTask starts from 60.
        this.activity.countdown = 60;
        // CountdownTask is an inner class of the activity, so each success starts a new thread
        // tied to that activity.
        new Thread(this.activity.new CountdownTask()).start();
        ToastHelper.showToast("获取验证码成功");

    }

}
