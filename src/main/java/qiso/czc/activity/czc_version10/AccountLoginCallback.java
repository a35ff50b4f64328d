/*
 * Handles a successful auto-login response. It passes the account and password captured at
 * construction to the activity's verifyLogin, then stores the returned long-lived token and its
 * expiry in the activity's shareData preferences.
 */
package qiso.czc.activity.czc_version10;

import android.content.SharedPreferences;

import api.callback.JsonCallback;
import qiso.czc.model.cn.User;
import qiso.czc.utils.common.DebugLog;

class AccountLoginCallback extends JsonCallback<User> {
    final App_StartActivity activity;
    /**
     * Account and password come from the stored shareData preferences, not from the response, so
     * verifyLogin checks the credentials saved on the device.
     */
    final String account;
    final String password;

    AccountLoginCallback(App_StartActivity activity,Class clazz,String account,String password) {
        super(clazz);
        this.activity=activity;
        this.account=account;
        this.password=password;
    }

    @Override
    public void onSuccess(User user, okhttp3.Call call, okhttp3.Response response) {
        // Verification starts before the new token is written; commit then writes longToken and
        // longExpire synchronously.
        activity.verifyLogin( account,password);
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("longToken", user.apiToken);
        editor.putString("longExpire", user.expire);
        editor.commit();
        DebugLog.logError("gfgdfdgfg", "------------" + user.expire);
    }
}
