/*
 * Holds static session state: the application context, the current IM account and the
 * notification-bar config. setContext must run before anything calls getContext. setAccount also
 * pushes the account into NimUIKit, while clearAccount only nulls the local copy.
 */
package qiso.czc.im;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * App信息<br>
 */
public class AppSession {
    private static Context appContext;

    private static String account;


    // 通知栏开关
    private static StatusBarNotificationConfig notificationConfig;

    public static void clearAccount() {
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static Context getContext() {
        return appContext;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setAccount(String account) {
        AppSession.account = account;
        NimUIKit.setAccount(account);
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        AppSession.notificationConfig = notificationConfig;
    }

    public static void setContext(Context appContext) {
        // Keeps the application context rather than the passed one, so an Activity handed in is
        // not held by this static field.
        AppSession.appContext = appContext.getApplicationContext();
    }

}
