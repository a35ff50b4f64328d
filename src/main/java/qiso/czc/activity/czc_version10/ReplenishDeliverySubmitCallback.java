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
  public void onSuccess(String result, okhttp3.g call, okhttp3.Q response) {
    // On success, shows a dialog with "提交成功" and a "知道了" button handled by
    // ExitDialogClickListener.
    android.support.v7.app.l.a_2 builder = new android.support.v7.app.l.a_2(this.activity.context);
    builder.a("提交成功");
    builder.a(false);
    builder.b("知道了", new ExitDialogClickListener(this));
    builder.c();
  }
}
