/*
 * Starts the resend countdown on the password-reset screen once the code request succeeds; the
 * reply text itself is ignored.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogStringCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 找回密码的验证码已发送
 */
class ResetCodeSentCallback extends DialogStringCallback {
    final Password_Handling_New_Activity activity;

    ResetCodeSentCallback(Password_Handling_New_Activity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, Call call, Response response) {
        // This class calls the countdown only from onSuccess, so a failed send does not start it.
        activity.startCountdown();
    }
}
