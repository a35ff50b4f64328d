/*
 * After a replenishment delivery is submitted, shows a dialog reporting success with one
 * acknowledge button handled by ExitDialogClickListener.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;

class ReplenishDeliverySubmitCallback extends DialogCallback<String> {
  final MyReplenishDeliveryActivity activity;

  ReplenishDeliverySubmitCallback(MyReplenishDeliveryActivity activity, Context context, Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.activity.context);
    builder.setMessage("提交成功");
    // Not cancelable, so back presses and outside taps cannot close it; the button is the only way
    // out.
    builder.setCancelable(false);
    builder.setPositiveButton("知道了", new ExitDialogClickListener(this));
    builder.show();
  }
}
