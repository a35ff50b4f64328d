/*
 * Closes the feedback screen after a successful submission: shows a thank-you toast, dismisses the
 * activity's loading dialog, then finishes the activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogStringCallback;
import qiso.czc.utils.common.ToastHelper;

class FeedbackSubmitCallback extends DialogStringCallback {
  final User_Set_FeedbackActivity activity;

  FeedbackSubmitCallback(User_Set_FeedbackActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
    ToastHelper.showToast(this.activity, "感谢您宝贵的意见");
    // Dismissed before finish, since a dialog still showing when its activity is destroyed leaks
    // its window.
    this.activity.loadingDialog.dismiss();
    this.activity.finish();
  }
}
