/*
 * Runs when a courier is picked in DeliverGoodsDialog. It builds a request to the refund
 * send-goods path with the order id, the chosen express id and the typed tracking number under
 * "deliveryId". The reply goes to a DeliverGoodsCallback built with this listener and the
 * adapter's context.
 */
package qiso.czc.adapter;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.customview.widget.DeliverGoodsDialog;
import qiso.czc.model.cn.ExpressInfoList;
import qiso.czc.model.cn.SupplierRefundSale;
import api.ApiConfig;

class DeliverGoodsListener implements DeliverGoodsDialog.OnExpressSelectedListener {
    final RefundAfterSaleSupplierAdapterNew adapter;
    final SupplierRefundSale.OrderProductlistBean orderProduct;

    DeliverGoodsListener(RefundAfterSaleSupplierAdapterNew adapter, SupplierRefundSale.OrderProductlistBean orderProduct) {
        this.adapter = adapter;
        this.orderProduct = orderProduct;
    }

    @Override
    public void onSelected(ExpressInfoList.ExpressInfo expressInfo, int actionCode, String expressNumber) {
        String url = ApiConfig.baseUrl + "v_3_2/refund/sendGoods";
        Map<String, String> param = new HashMap<String, String>();
        // The order id is read through the product's parent bean, not from the product itself.
        param.put("orderId", this.orderProduct.parent.orderId);
        param.put("expressId", expressInfo.expressId);
        param.put("deliveryId", expressNumber);
        c.b.a.e.g builder = c.b.a.a_2.b(url);
        // The parameter map is given to the builder before the callback is attached.
        builder.a(param);
        ((c.b.a.e.h) builder).a(new DeliverGoodsCallback(this, this.adapter.context, String.class));
    }
}
