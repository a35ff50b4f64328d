/*
 * Handles the reply to setting a payment password. A null reply shows a data-error toast. Only
 * "true" counts as success: it posts PayPasswordEvent(2), shows a success toast and closes the
 * screen. Anything else shows a failure toast.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;
import api.callback.DialogCallback;
import qiso.czc.event.PayPasswordEvent;
import qiso.czc.utils.common.ToastHelper;

class PaymentPasswordCallback extends DialogCallback<String> {
  final MyMoney_Ps_Activity activity;

  PaymentPasswordCallback(MyMoney_Ps_Activity activity, Context context, Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {

    if (s == null) {
      ToastHelper.showToast("返回数据有误，请稍后再试");
      return;
    }

    // The comparison is exact and case-sensitive, so replies such as "TRUE" or "1" are treated as
    // failure.
    if (s.equals("true")) {
      // 通知支付密码设置成功
      EventBus.getDefault().post(new PayPasswordEvent(2));

      ToastHelper.showToast("支付密码设置成功");
      activity.finish();
    } else {
      ToastHelper.showToast("支付密码设置失败，请稍后再试");
    }
  }
}
