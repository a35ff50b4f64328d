/*
 * Reads a string flag from the top-up check request. Exactly "true" sets topupAllowed to true, and
 * any other non-null text sets it false; either way updateTopupView refreshes the screen. A null
 * body only shows an error toast and leaves the flag and the view unchanged.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

class TopupCheckCallback extends DialogCallback<String> {
    final MyMoneyBag_Topup_Activity activity;

    TopupCheckCallback(MyMoneyBag_Topup_Activity activity, Context context, Class cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str, Call call, Response response) {
        if (str == null) {
            ToastHelper.showToast("返回数据有误，请稍后再试");
            return;
        } else if (str.equals("true")) {
            activity.topupAllowed = true;
            activity.updateTopupView();
        } else {
            activity.topupAllowed = false;
        }
        activity.updateTopupView();
    }
}
