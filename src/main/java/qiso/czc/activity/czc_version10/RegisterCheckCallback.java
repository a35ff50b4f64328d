/*
 * Checks a registration reply: the JSON body is parsed into Information_Date_Top, a return_code of
 * "USER_UNREGISTER" moves the activity to its next step, and any other code shows the server's
 * return message as a toast.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import com.google.gson.Gson;

import api.callback.DialogStringCallback;
import qiso.czc.model.cn.Information_Date_Top;
import qiso.czc.utils.common.ToastHelper;

class RegisterCheckCallback extends DialogStringCallback {
  final NewRegisterActivity activity;

  RegisterCheckCallback(NewRegisterActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
    Information_Date_Top top = new Gson().fromJson(result, Information_Date_Top.class);
    // Compared exactly, so any difference in case or spacing falls through to the toast.
    if (top.getReturn_code().equals("USER_UNREGISTER")) {
      this.activity.goToNextStep();
      return;
    }
    ToastHelper.showToast(this.activity.context, top.getReturn_msg());
  }
}
