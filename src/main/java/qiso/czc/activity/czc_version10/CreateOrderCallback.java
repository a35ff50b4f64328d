/*
 * When an order is created, starts payment of the new order with the chosen pay type and records
 * the order's id.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.model.cn.CreateOrders;

/**
 * 新建支付
 */
class CreateOrderCallback extends DialogCallback<CreateOrders> {
  final MyOrderpayActivity activity;

  final String requestKey;

  CreateOrderCallback(MyOrderpayActivity activity, Context context, Class clazz, String requestKey) {
    super(context, clazz);
    this.activity = activity;
    this.requestKey = requestKey;
  }

  @Override
  public void onSuccess(CreateOrders createOrders, Call call, Response response) {
    activity.payByType(requestKey, createOrders.liveSessionOrderId);
    // This is set after payByType returns, so during that call lastSourceId still holds the
    // previous order's id; it is static and shared by every MyOrderpayActivity.
    MyOrderpayActivity.lastSourceId = createOrders.liveSessionOrderId;
  }
}
