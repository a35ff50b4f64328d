/*
 * After a successful password change it shows a toast and finishes every activity ActivityManager
 * tracks. It then logs the user out with LogoutManager.logoutFully, built with this activity and
 * 1.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LogoutManager;

class ResetPasswordCallback extends DialogStringCallback{

    final Password_SettingActivity activity;

    ResetPasswordCallback(Password_SettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public void onSuccess(String result, Call call, Response response) {
        ToastHelper.showToast(activity, "更改密码成功！");
        ActivityManager.finishAll();
        final LogoutManager logoutManager = new LogoutManager(activity,
                1);
        logoutManager.logoutFully();
    }
}
