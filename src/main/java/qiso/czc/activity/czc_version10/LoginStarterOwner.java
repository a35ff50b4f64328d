/*
 * Handles the reply to a registration submit started by RegisterSubmitListener. parent supplies
 * the activity whose context and string resources build the follow-up screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Handler;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.utils.common.ToastHelper;

/**
 * 注册提交结果（填写了介绍人时直接提交）：isverify 为 "0" 时显示资料已提交，否则提示注册成功并在 3 秒后打开登录页。
 */
class LoginStarterOwner extends DialogCallback<CompletionData> {
    final RegisterSubmitListener parent;

    LoginStarterOwner(RegisterSubmitListener parent, Context context, Class<CompletionData> cls) {
        super(context, cls);
        this.parent = parent;
    }

    @Override
    public void onSuccess(CompletionData data, Call call, Response response) {
        // The code is checked before data is read. With any code other than SUCCESS, only the
        // server message from getMsg() is shown.
        if (getCode().equals("SUCCESS")) {
            if (data.isverify.equals("0")) {
                LoginErrorActivity.start(parent.activity.context, parent.activity.getString(R.string.login_check), "您的资料已提交成功", "", "", "");
            } else {
                ToastHelper.showToast("注册成功,去登录体验吧!");
                // The runnable receives this callback, so it can reach parent and its activity
                // when it fires. new Handler() binds to the looper of the thread running
                // onSuccess.
                new Handler().postDelayed(new LoginStartRunnable(this), 3000L);
            }
        } else {
            ToastHelper.showToast(getMsg());
        }
    }
}
