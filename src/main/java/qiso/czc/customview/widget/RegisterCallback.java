/*
 * Handles the registration response. On a SUCCESS code it closes the dialog, then either opens the
 * login-check screen or shows a toast and schedules a delayed redirect. Any other code shows the
 * server message.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.os.Handler;

import qiso.czc.activity.czc_version10.LoginErrorActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.utils.common.ToastHelper;
import api.callback.DialogCallback;

class RegisterCallback extends DialogCallback<CompletionData> {
    final DialogBottomReferences dialog;

    RegisterCallback(final DialogBottomReferences references, final Context context, final Class clazz) {
        super(context, clazz);
        dialog = references;
    }

    @Override
    public void onSuccess(final CompletionData data, final okhttp3.Call call, final okhttp3.Response response) {
        if (getCode().equals("SUCCESS")) {
            dialog.dismiss();
            if (data.isverify.equals("0")) {
                LoginErrorActivity.start(dialog.context, dialog.context.getString(R.string.login_check), "您的资料已提交成功", "", "", "");
            } else {
                ToastHelper.showToast("注册成功,去登录体验吧!");
                // The Handler uses the looper of the thread running onSuccess. The 3000 ms delay
                // leaves the toast visible before LoginRedirectTask runs.
                new Handler().postDelayed(new LoginRedirectTask(this), 3000L);
            }
        } else {
            ToastHelper.showToast(getMsg());
        }
    }
}
