/*
 * When the pre-sale request succeeds, the response string is not used; the order details screen
 * opens its confirm dialog for paying the balance, tagged Pay_PreSale.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;

class PreSaleConfirmCallback extends DialogCallback<String> {
    final OrdersDetailsActivity activity;

    PreSaleConfirmCallback(OrdersDetailsActivity activity, Context context, Class clazz){
        super(context,clazz);
        this.activity=activity;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        /** 再次进入支付*/
        activity.showConfirmDialog("确认要支付尾款吗", "Pay_PreSale");
    }
}
