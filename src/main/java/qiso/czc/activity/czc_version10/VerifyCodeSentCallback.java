/*
 * After the verify-code request succeeds, resets the activity's countdown to 60 seconds, runs its
 * CountdownRunnable on a new thread and shows a success toast.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

class VerifyCodeSentCallback extends DialogCallback<String> {

    final NewOptimizeRegisterActivity activity;

    VerifyCodeSentCallback(NewOptimizeRegisterActivity activity,Context context,Class clazz){
        super(context,clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(String getVerifyCode, okhttp3.Call call, okhttp3.Response response) {
        // 重新开始60秒倒计时
        activity.countdownSeconds = 60;
        // The countdown runs off the main thread; each success starts one more thread.
        new Thread(activity.new CountdownRunnable()).start();
        ToastHelper.showToast("获取验证码成功");
    }
}
