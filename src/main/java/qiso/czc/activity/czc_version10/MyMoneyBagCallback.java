/*
 * Handles a server check whose body is a plain string and stores the outcome in the wallet
 * activity's checkPassed flag.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import qiso.czc.utils.common.ToastHelper;

class MyMoneyBagCallback extends DialogCallback<String> {
    private final MyMoneyBag_Activity moneyBagActivity;

    MyMoneyBagCallback(MyMoneyBag_Activity moneyBagActivity, Context context, Class<String> clazz) {
        super(context, clazz);
        this.moneyBagActivity = moneyBagActivity;

    }

    @Override
    public void onSuccess(String data, okhttp3.Call call, okhttp3.Response response) {
        // A null body shows a toast and leaves checkPassed unchanged.
        if (data == null) {
            ToastHelper.showToast("返回数据有误，请稍后再试");
            return;
        }
        // Only the exact text "true" passes, and a pass hands the activity's pendingData to
        // cacheProductListFromDB.
        if (data.equals("true")) {
            this.moneyBagActivity.checkPassed = true;
            this.moneyBagActivity.cacheProductListFromDB(this.moneyBagActivity.pendingData);
        } else {
            this.moneyBagActivity.checkPassed = false;
        }
    }
}
