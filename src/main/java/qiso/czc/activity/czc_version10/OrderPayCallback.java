/*
 * Shows the pay amount from the reply. A null value gives an error toast. Otherwise the amount is
 * formatted with NumberUtils.formatDecimalString and wrapped as "￥…元" in orderpayMoney.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

class OrderPayCallback extends DialogCallback<String> {
    final MyMoneyBag_Orderpay_Activity activity;
    OrderPayCallback(MyMoneyBag_Orderpay_Activity orderpayActivity, Context context, Class type) {
        super(context, type);
        this.activity = orderpayActivity;
    }

    @Override
    public void onSuccess(String money, Call call, Response response) {
        if(money == null) {
            ToastHelper.showToast("返回数据有误，请稍后再试");
        } else {
            this.activity.orderpayMoney.setText("￥" + NumberUtils.formatDecimalString(money) + "元");
        }

    }
}
