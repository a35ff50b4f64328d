/*
 * Runnable that starts NewMember_Login_Activity, using the context held by the given
 * RegisterCallback's dialog; that context is read only when the task runs.
 */
package qiso.czc.customview.widget;

import android.content.Intent;

import qiso.czc.activity.czc_version10.NewMember_Login_Activity;

/**
 * 注册成功后打开登录页。
 */
class LoginRedirectTask implements Runnable {
    final RegisterCallback callback;

    LoginRedirectTask(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.context.startActivity(new Intent(callback.dialog.context, NewMember_Login_Activity.class));
    }
}
