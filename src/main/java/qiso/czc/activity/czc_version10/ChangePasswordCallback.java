/*
 * Runs after a successful password change: it shows a toast, closes screens, logs the user out
 * fully and opens the login screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LogoutManager;

/**
 * 修改密码回调
 */
class ChangePasswordCallback extends DialogStringCallback {

    final User_Set_Login_PsActivity activity;

    /**
     * Only the exact string "Chang_Password" leads to any handling on success; any other action
     * does nothing.
     */
    final String action;

    ChangePasswordCallback(User_Set_Login_PsActivity activity, Context context, String action) {
        super(context);

        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        if (action.equals("Chang_Password")) {
            ToastHelper.showToast(activity, "修改密码成功");
            LogoutManager logoutManager = new LogoutManager(activity.context);
            // Screens are closed through ActivityManager before the full logout, and the login
            // screen is opened last.
            ActivityManager.finishTop(3);
            logoutManager.logoutFully();
            activity.openActivity(NewMember_Login_Activity.class);
        }
    }
}
