// Stands in for the NetEase IM UIKit: its entry point (account, contact events, caches).
package com.netease.nim.uikit;

import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nim.uikit.contact.ContactEventListener;

public class NimUIKit {

    private static String account;

    private static ContactEventListener contactEventListener;

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void clearCache() {
        DataCacheManager.clearDataCache();
    }

    public static void setContactEventListener(ContactEventListener contactEventListener) {
        NimUIKit.contactEventListener = contactEventListener;
    }

    public static ContactEventListener getContactEventListener() {
        return contactEventListener;
    }
}
