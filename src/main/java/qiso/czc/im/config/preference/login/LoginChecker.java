package qiso.czc.im.config.preference.login;

import android.content.Context;
import android.text.TextUtils;

import qiso.czc.im.setup.account.AccountStore;

/**
 * 聊天是否已登录：本地存有聊天账号与 token。
 */
public class LoginChecker {

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(AccountStore.getAccount()) && !TextUtils.isEmpty(AccountStore.getToken());
    }
}
