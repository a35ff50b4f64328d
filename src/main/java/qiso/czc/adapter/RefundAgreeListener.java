/*
 * Runs when the seller confirms agreement to a refund in a dialog. It closes the dialog, passes
 * the refund id to a request for the agree path, and hands the reply to a RefundAgreeCallback.
 * That callback is built with the adapter context, reached through the row holder's outer
 * reference.
 */
package qiso.czc.adapter;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.model.cn.SupplierRefundSale;
import api.ApiConfig;

//卖家同意
class RefundAgreeListener implements DialogInterface.OnClickListener {
    final RefundAfterSaleSupplierAdapterNew.RefundSupplierHolder holder;
    final SupplierRefundSale.OrderProductlistBean orderProduct;

    RefundAgreeListener(RefundAfterSaleSupplierAdapterNew.RefundSupplierHolder holder, SupplierRefundSale.OrderProductlistBean orderProduct) {
        this.holder = holder;
        this.orderProduct = orderProduct;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // The dialog is dismissed before the request is made, so it closes whatever the request's
        // outcome.
        paramDialogInterface.dismiss();
        String url = ApiConfig.baseUrl + "v_3_2/refund/agree";
        Map<String, String> param = new HashMap<String, String>();
        param.put("refundId", orderProduct.refundId);
        c.b.a.e.g builder = c.b.a.a_2.b(url);
        builder.a(param);
        ((c.b.a.e.h) builder).a(new RefundAgreeCallback(this, holder.outer.context, String.class));
    }
}
