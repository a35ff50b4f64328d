/*
 * Handles the server's reply to a password request: for a password change it confirms with a
 * toast, signs the user out and opens the login screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LogoutManager;

 class AccountPasswordCallback extends DialogStringCallback {
     final User_Set_Login_PsActivity activity;

     final String action;

     AccountPasswordCallback(User_Set_Login_PsActivity activity, Context context, String action) {
         super(context);
         this.activity = activity;

         this.action = action;
     }

     @Override public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
         // 修改密码成功
         if (action.equals("Chang_Password")) {
             // The action must equal "Chang_Password" exactly; for any other action a successful
             // reply does nothing.
             ToastHelper.showToast(activity, "修改密码成功");

             // The LogoutManager is built from activity.context before finishTop(3) closes
             // screens, and the login screen opens only after logoutFully has run.
             LogoutManager outManager = new LogoutManager(activity.context);
             ActivityManager.finishTop(3);
             outManager.logoutFully();
             activity.openActivity(NewMember_Login_Activity.class);
         }
     }
 }
