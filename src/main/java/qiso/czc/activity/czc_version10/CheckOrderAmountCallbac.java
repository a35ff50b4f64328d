/*
 * Stores the pending amount of an existing order on the payment screen and shows it as formatted
 * money text.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.utils.common.MoneyTextFormatter;
import qiso.czc.utils.common.NumberUtils;

/**
 * 已有订单的待付金额
 */
class CheckOrderAmountCallbac extends DialogCallback<String> {
    final MyOrderpayActivity activity;

    CheckOrderAmountCallbac(MyOrderpayActivity activity, Context context) {
        super(context, String.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String amount, Call call, Response response) {
        // The raw string is kept as received, and only the text on screen is formatted: the ¥ sign
        // goes before the formatted number and 元 after it.
        activity.orderAmount = amount;
        MoneyTextFormatter.setMoneyText(activity.moneyText, "¥" + NumberUtils.formatDecimalString(amount) + "元");
    }
}
