/*
 * Shows the wallet balance and coupon counts on MyWalletProperty_Activity, and keeps the balance
 * and the payment-password flag in the activity's fields.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.UserTop;

/**
 * 我的资产: 余额、各类优惠券张数, 以及是否设置了支付密码
 */
class UserTopCallback extends DialogCallback<UserTop> {
    final MyWalletProperty_Activity activity;

    UserTopCallback(MyWalletProperty_Activity activity, Context context, Class<UserTop> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserTop userTop, Call call, Response response) {
        // A null reply changes nothing, so any earlier values on screen stay.
        if (userTop == null) {
            return;
        }
        activity.moneyAmount = userTop.walletBalance;
        activity.propertyMoney.setText(userTop.walletBalance);
        activity.propertyCashcoupon.setText(userTop.getDiscountCashNum());
        activity.propertyVoucher.setText(userTop.getDiscountCoumponNum());
        activity.propertyTick.setText(userTop.getTicketFullNum());
        // Only the status "1" counts as set; null or any other value makes the flag false.
        activity.paymentPasswordSet = "1".equals(userTop.payPassStatus);
    }
}
