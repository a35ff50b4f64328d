/*
 * Treats the server reply as a flag. "true" sets the activity's enabled field to true, and any
 * other non-null text sets it to false. Both cases redraw through refreshViews. A null reply only
 * shows an error toast and leaves enabled unchanged.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

class MoneyBagTopupCallback extends DialogCallback<String> {
    final MyMoneyBag_NewTopup_Activity activity;

    MoneyBagTopupCallback(MyMoneyBag_NewTopup_Activity myMoneyBag_NewTopup_Activity, Context context, Class mClass) {
        super(context, mClass);
        this.activity = myMoneyBag_NewTopup_Activity;
    }

    @Override
    public void onSuccess(String toSystem, Call arg1, Response arg2) {
        if (toSystem == null) {
            ToastHelper.showToast("返回数据有误，请稍后再试");
        } else if (toSystem.equals("true")) {
            this.activity.enabled = true;
            this.activity.refreshViews();
        } else {
            this.activity.enabled = false;
            this.activity.refreshViews();
        }
    }
}
