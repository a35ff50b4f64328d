/*
 * When the refund-agree request succeeds, shows a "提交成功" toast and posts an EventMessage with
 * status 2 on the default EventBus, so subscribers on other screens learn the refund was agreed.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.event.EventMessage;
import qiso.czc.utils.common.ToastHelper;

class RefundAgreeCallback extends DialogCallback<String> {
  final RefundDialogClickListener outer;

  RefundAgreeCallback(RefundDialogClickListener outer, Context context, Class clazz) {
    super(context, clazz);
    this.outer = outer;
  }

  @Override
  public void onSuccess(String response, Call call, Response response1) {
    ToastHelper.showToast("提交成功");
    // 通知上一个页面，状态为2

    EventBus.getDefault().post(new EventMessage(2, null));
  }
}
