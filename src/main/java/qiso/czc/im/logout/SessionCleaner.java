/*
 * Clears the UI kit caches and the session account, resets the login data-sync observer, and
 * destroys the drop manager; LogoutHelper calls it before the auth logout.
 */
package qiso.czc.im.logout;

import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;

import qiso.czc.im.AppSession;

public class SessionCleaner {

    public static void cleanUp() {
        NimUIKit.clearCache();

        AppSession.clearAccount();

        LoginSyncDataStatusObserver.getInstance().reset();
        // An exception from destroy is printed and swallowed, so logout still goes on to the auth
        // logout.
        try {
            DropManager.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
