/*
 * Logs out by blanking the stored account and token, clearing session caches and state through
 * SessionCleaner, and then logging out of the IM auth service.
 */
package qiso.czc.im.chat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import qiso.czc.im.logout.SessionCleaner;
import qiso.czc.im.setup.account.AccountStore;

public class LogoutHelper {

    public static void logout() {
        // 清理缓存&注销监听&清除状态
        clearAccount();
        clearSession();
        NIMClient.getService(AuthService.class).logout();
    }

    private static void clearSession() {
        SessionCleaner.cleanUp();
    }

    private static void clearAccount() {
        // Empty strings make the next ChatHelper.startChat take the login branch.
        AccountStore.saveAccount("");
        AccountStore.saveToken("");
    }
}
