// Stands in for the NetEase IM UIKit: the watcher of the data sync that follows a login.
package com.netease.nim.uikit;

public class LoginSyncDataStatusObserver {

    private static final LoginSyncDataStatusObserver instance = new LoginSyncDataStatusObserver();

    public static LoginSyncDataStatusObserver getInstance() {
        return instance;
    }

    /**
     * The in-process store syncs nothing from a server, so there is no sync state to reset.
     */
    public void reset() {
    }
}
