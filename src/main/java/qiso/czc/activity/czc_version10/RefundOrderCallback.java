/*
 * Callback for the order-products request on the refund selection screen. It stores the result,
 * restores each product's earlier refund quantity from the refundProds JSON string, shows the
 * total, and installs a new adapter with a change listener. Any exception is printed and
 * swallowed, leaving the screen as far as it got.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.RefundSelectGoodsAdapter;
import api.callback.DialogCallback;
import qiso.czc.model.cn.OrderProductsResult;
import qiso.czc.model.cn.ReFundOrderProducts;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

class RefundOrderCallback extends DialogCallback<OrderProductsResult> {

    final MyRefundSelectGoodsActivity activity;

    RefundOrderCallback(MyRefundSelectGoodsActivity activity, Context c, Class<OrderProductsResult> clazz) {
        super(c, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrderProductsResult object, Call call, Response response) {
        try {
            // A null result passes a retry message to ToastHelper.showToast and leaves
            // orderResult unchanged.
            if (object == null) {
                ToastHelper.showToast("异常请求,请稍后再试");
                return;
            }
            activity.orderResult = object;

            JSONArray array = null;
            if (activity.refundProds != null) {
                array = new JSONArray(activity.refundProds);
            }

            // Each product starts at 0 and takes the refundQuantity of every JSON entry whose
            // orderProdId matches its first spec's orderProdId, so with duplicates the last match
            // wins. Example: entries A→2 and B→1 over products A, B and C give 2, 1 and 0, for a
            // total of 3.
            int total = 0;
            for (ReFundOrderProducts item : activity.orderResult.orderProducts) {
                item.selectNumber = 0;
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String id = obj.getString("orderProdId");
                        String number = obj.getString("refundQuantity");
                        if (id.equals(item.specDetail.get(0).orderProdId)) {
                            item.selectNumber = NumberUtils.parseIntOrZero(number);
                        }
                    }
                }
                total += item.selectNumber;
            }
            // The adapter is built on object.orderProducts, the same list whose selectNumber
            // values were just set, so it shows the restored quantities.
            activity.listView.setAdapter(activity.adapter = new RefundSelectGoodsAdapter(activity.context, object.orderProducts));
            activity.totalTv.setText(String.format("共退 %s 件", total + ""));
            activity.adapter.setListener(new RefundSelectChangeListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
