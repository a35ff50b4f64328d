package qiso.czc.activity.czc_version10;

import java.util.HashMap;
import java.util.Map;

import network.http.client.HttpClient;
import network.http.client.request.JsonRequestBuilder;
import network.http.client.request.RequestBuilder;
import api.ApiConfig;
import qiso.czc.customview.widget.DeliverGoodsDialog;
import qiso.czc.model.cn.ExpressInfoList;

/**
 * When an express company is picked, posts orderId, expressId and deliveryId to
 * v_3_2/refund/sendGoods.
 */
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
    Map<String, String> params = new HashMap<>();
    params.put("orderId", this.orderId);
    params.put("expressId", expressInfo.expressId);
    params.put("deliveryId", deliveryId);
    RequestBuilder request = HttpClient.request(url);
    // DeliverySuccessCallback receives the response.
    request.params(params);
    ((JsonRequestBuilder) request).execute(new DeliverySuccessCallback(this, this.activity.context, String.class));
  }
}
