/*
 * Reads the answer for MyMoneyBag2_Activity: exactly "true" sets confirmed and calls onConfirmed,
 * any other text clears confirmed without a callback, and null shows an error toast and leaves
 * confirmed as it was.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

class MyMoneyBag2ResponseCallback extends DialogCallback<String> {
    final MyMoneyBag2_Activity activity;

    MyMoneyBag2ResponseCallback(
            MyMoneyBag2_Activity activity,
            Context context,
            Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, okhttp3.Call call, okhttp3.Response request) {
        if (response == null) {
            ToastHelper.showToast("返回数据有误，请稍后再试");
        } else if (response.equals("true")) {
            activity.confirmed = true;
            activity.onConfirmed();
        } else {
            activity.confirmed = false;
        }
    }
}
