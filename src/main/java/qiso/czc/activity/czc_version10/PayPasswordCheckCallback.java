/*
 * Handles the reply to a payment password check. A null body shows an error toast. Otherwise
 * checkPassed is true only for the exact string "true", so "True" or "1" count as failures, and
 * handleCheckResult is called.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

class PayPasswordCheckCallback extends DialogCallback<String> {

    final MyMoneyBag_Orderpay_Activity activity;

    PayPasswordCheckCallback(MyMoneyBag_Orderpay_Activity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String objectData, okhttp3.Call call, okhttp3.Response response) {

        if (objectData == null) {
            ToastHelper.showToast("返回数据有误，请稍后再试");
        } else {
            activity.checkPassed = objectData.equals("true");
            activity.handleCheckResult();

        }
    }
}
