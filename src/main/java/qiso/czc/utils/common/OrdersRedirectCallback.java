/*
 * Callback that, once the submitted bank card payment request succeeds, asks its BankPayManager to
 * query the status of that same payment.
 */
package qiso.czc.utils.common;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;

/**
 * 银行卡支付已提交: 查询这笔支付的结果 (结果页是订单列表)
 */
class OrdersRedirectCallback extends DialogCallback<String> {
    final BankPayManager owner;
    final String payId;

    OrdersRedirectCallback(BankPayManager owner, Context context, String payId) {
        super(context, String.class);
        this.owner = owner;
        this.payId = payId;
    }

    @Override
    public void onSuccess(String result, Call call, Response response) {
        // payId is fixed at construction, so each callback follows exactly one payment.
        owner.queryPayStatus(payId);
    }
}
