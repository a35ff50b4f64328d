/*
 * Callback for the wallet top-up request. On success it opens the pay-kind screen with pay type 1,
 * management kind "2", the returned payId and both amounts. On error it makes the commit button
 * clickable again.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonCallback;
import qiso.czc.model.cn.PayMoneyData;
import qiso.czc.utils.common.DebugLog;

/**
 * 回调
 */
class PayMoneyCallback extends JsonCallback<PayMoneyData> {

    final MyMoneyBag_Topup_Activity activity;
    /**
     * Both amounts are only forwarded, unchanged, as the PAYPAYIDMONEYA and PAYPAYIDMONEY extras.
     */
    final String amountA;
    final String amountB;

    PayMoneyCallback(MyMoneyBag_Topup_Activity activity, Class<PayMoneyData> clazz, String amountA, String amountB) {
        super(clazz);
        this.activity = activity;
        this.amountA = amountA;
        this.amountB = amountB;
    }

    @Override
    public void onSuccess(PayMoneyData payMoneyData, Call call, Response response) {
        DebugLog.logError("ddfdssdfsdf", "fdffgfd");
        Intent intent = new Intent(activity.getApplication(), Orders_management_PayKindActivity.class);
        intent.putExtra(Orders_management_PayKindActivity.EXTRA_PAY_TYPE, 1);
        intent.putExtra("MANAGEMENTPAYKIND", "2");
        intent.putExtra("PAYPAYID", payMoneyData.payId);
        intent.putExtra("PAYPAYIDMONEYA", amountA);
        intent.putExtra("PAYPAYIDMONEY", amountB);
        DebugLog.logError("dfnskdflfsd", payMoneyData.payId);
        // This activity is not finished here, so it stays on the back stack under the pay-kind
        // screen.
        activity.startActivity(intent);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // After a request error the commit button becomes clickable again so the top-up can be
        // retried.
        activity.commitBtn.setClickable(true);
    }
}
