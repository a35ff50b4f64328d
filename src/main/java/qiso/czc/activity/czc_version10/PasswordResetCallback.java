/*
 * Handles the password-reset reply: parses the JSON with Gson and, on SUCCESS, shows a long toast,
 * calls ActivityManager.finishAll and then logs out through LogoutManager; any other code toasts
 * the server's message.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.LogoutManager;

class PasswordResetCallback extends DialogStringCallback {
   final Password_Handling_New_Activity activity;

   PasswordResetCallback(Password_Handling_New_Activity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onSuccess(String data, Call call, Response response) {
      Information_Date_Top valuess = (new Gson()).fromJson(data, Information_Date_Top.class);
      DebugLog.logError("ggffgfhfhf", data);
      if (valuess.getReturn_code().equals("SUCCESS")) {
         ToastHelper.showLongToast("密码重置成功");
         ActivityManager.finishAll();
         // Logout runs after finishAll and still uses the context captured from the activity held
         // by this callback.
         new LogoutManager(activity.context, 1).logoutFully();
      } else {
         ToastHelper.showToast(activity.context, valuess.getReturn_msg());
      }

   }
}
