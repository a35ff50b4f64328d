/*
 * Persists the IM account and token as strings in the private SharedPreferences file
 * KISO_IM_PUBLIC. The file is reached through AppSession's context, so AppSession.setContext must
 * have run first. Writes use commit, which writes synchronously before returning.
 */
package qiso.czc.im.setup.account;

import android.content.Context;
import android.content.SharedPreferences;

import qiso.czc.im.AppSession;
import qiso.czc.utils.common.DebugLog;

public class AccountStore {

    private static final String ACCOUNT = "account";
    private static final String TOKEN = "token";

    /**
     * 保存用户名
     */
    public static void saveAccount(String account) {
        AccountStore.putValue(ACCOUNT, account);
    }

    /**
     * 获得用户名
     */
    public static String getAccount() {
        // The value is read twice, once for the debug log and once for the return.
        DebugLog.logError("sssddscvc",getValue(ACCOUNT));
        return getValue(ACCOUNT);
    }

    /**
     * 获得Token
     */
    public static String getToken() {
        return getValue(TOKEN);
    }

    /**
     * 保存键值对
     */
    private static void putValue(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获得键值
     */
    private static String getValue(String key) {
        // A default of null means a never-saved account or token comes back as null, and callers
        // must handle that.
        return getPreferences().getString(key, null);
    }

    /**
     * 保存Token
     */
    public static void saveToken(String token) {
        AccountStore.putValue(TOKEN, token);
    }

    static SharedPreferences getPreferences() {
        return AppSession.getContext().getSharedPreferences("KISO_IM_PUBLIC",
                Context.MODE_PRIVATE);
    }

}
