/*
 * Callback of the request that sends the bank card verification code. On success it shows a
 * SafeBank_PayDialog for the total price. When the user confirms a code, it hands the payId and
 * payDate returned by that request, together with the code, to BankPayManager.payBankOrder.
 * Cancelling the dialog does nothing, so no payment starts.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.customview.widget.SafeBank_PayDialog;
import qiso.czc.model.cn.OrderPayList;

/**
 * 银行卡验证码已发出: 弹出输入框, 输入验证码确定后用返回的 payId/payDate 支付
 */
class PayOrderCallback extends DialogCallback<OrderPayList> {
    final BankPayManager owner;
    final double totalPrice;
    final FragmentManager fragmentManager;

    PayOrderCallback(BankPayManager owner, Context context, Class<OrderPayList> clazz, double totalPrice, FragmentManager fragmentManager) {
        super(context, clazz);
        this.owner = owner;
        this.totalPrice = totalPrice;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onSuccess(final OrderPayList payList, Call call, Response response) {
        // payList is final so the listener can still read it when the user confirms later.
        SafeBank_PayDialog.newInstance(totalPrice).setListener(new SafeBank_PayDialog.PayListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(String code) {
                owner.payBankOrder(payList.payId, payList.payDate, code);
            }
        }).show(fragmentManager);
    }
}
