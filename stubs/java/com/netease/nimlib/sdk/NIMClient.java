// Stands in for the NetEase IM SDK: the entry point that hands out the in-process services.
package com.netease.nimlib.sdk;

public class NIMClient {

    /**
     * Every service is answered by the one in-process store.
     */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(ImStore.getInstance());
    }

    public static void toggleNotification(boolean on) {
        ImStore.getInstance().setNotificationEnabled(on);
    }
}
