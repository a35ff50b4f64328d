/*
 * On a successful registration response, shows a toast, opens NewMember_Login_Activity and
 * finishes the registration screen so back does not return to it. The String body is not read.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.utils.common.ToastHelper;

/**
 * 注册（旧版）提交结果：成功后去登录。
 */
class RegisterResultCallback extends DialogCallback<String> {
    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity, Context context) {
        super(context, String.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showToast("注册成功,去登录体验吧!");
        activity.startActivity(new Intent(activity.context, NewMember_Login_Activity.class));
        activity.finish();
    }
}
