/*
 * Handles the reply to a wallet top-up order. On success it opens
 * Orders_management_PayKindActivity with type 3, pay kind "2", the returned payId and both amount
 * strings, and waits for a result under request code 5. On error it runs the default handling. For
 * WALLET_OVER it also shows a toast, starts a fresh top-up screen and closes this one.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonCallback;
import qiso.czc.model.cn.PayMoneyData;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class TopupPayCallback extends JsonCallback<PayMoneyData> {

    final MyMoneyBag_NewTopup_Activity activity;
    /**
     * amount and amountText are passed on unchanged as PAYPAYIDMONEYA and PAYPAYIDMONEY.
     */
    final String amountText;
    final String amount;

    TopupPayCallback(MyMoneyBag_NewTopup_Activity activity, Class cls, String amount, String amountText) {
        super(cls);
        this.activity = activity;
        this.amount = amount;
        this.amountText = amountText;
    }

    @Override
    public void onSuccess(PayMoneyData data, Call call, Response response) {
        DebugLog.logError("ddfdssdfsdf","fdffgfd");
        Intent intent = new Intent(activity.getApplication(), Orders_management_PayKindActivity.class);
        intent.putExtra(Orders_management_PayKindActivity.EXTRA_TYPE, 3);
        intent.putExtra("MANAGEMENTPAYKIND", "2");
        intent.putExtra("PAYPAYID", data.payId);
        intent.putExtra("PAYPAYIDMONEYA", amount);
        intent.putExtra("PAYPAYIDMONEY", amountText);
        DebugLog.logError("dfnskdflfsd",data.payId);
        activity.startActivityForResult(intent, 5);

    }
    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        String code = getCode();
        // A null or empty code is skipped, so equals never runs on null. Codes other than
        // WALLET_OVER get only the default handling.
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("WALLET_OVER")) {
                ToastHelper.showToast("活动已结束");
                Intent intent = new Intent(activity.activityContext, MyMoneyBag_NewTopup_Activity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }

    }

}
