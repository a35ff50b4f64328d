/*
 * Sends the return shipment for a refund once the user picks a courier in the deliver goods
 * dialog.
 */
package qiso.czc.activity.czc_version10;

import java.util.HashMap;
import java.util.Map;

import c.b.a.a_2;
import c.b.a.e.j;
import c.b.a.e.g;
import api.ApiConfig;
import qiso.czc.customview.widget.DeliverGoodsDialog;
import qiso.czc.model.cn.ExpressInfoList;

class RefundDeliverListener implements DeliverGoodsDialog.OnExpressSelectedListener {
  final MyRefundDetailActivity activity;

  final String orderId;

  RefundDeliverListener(MyRefundDetailActivity activity, String orderId) {
    this.activity = activity;
    this.orderId = orderId;
  }

  @Override
  public void onSelected(ExpressInfoList.ExpressInfo expressInfo, int position, String deliveryId) {
    String url = ApiConfig.baseUrl + "v_3_2/refund/sendGoods";
    // The request carries the order id given at construction, the chosen courier's expressId and
    // the deliveryId passed with the selection; position is not used.
    Map<String, String> params = new HashMap<>();
    params.put("orderId", this.orderId);
    params.put("expressId", expressInfo.expressId);
    params.put("deliveryId", deliveryId);
    g request = a_2.c(url);
    // The reply goes to DeliverySuccessCallback, which receives this listener and the activity's
    // context.
    request.a(params);
    ((j) request).a(new DeliverySuccessCallback(this, this.activity.context, String.class));
  }
}
