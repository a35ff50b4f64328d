// Stands in for the NetEase IM UIKit: its entry point (account, contact events, caches, opening a chat session).
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.cache.DataCacheManager;
import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nim.uikit.model.GoodsChatDto;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.SessionActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Unlike the UIKit's entry point, this stub has no init method; it only keeps the account, contact
 * listener and P2P customization in static fields for its getters.
 */
public class NimUIKit {

    private static String account;

    private static ContactEventListener contactEventListener;

    private static SessionCustomization p2pCustomization;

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

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        p2pCustomization = customization;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return p2pCustomization;
    }

    public static void startP2PSession(Context context, String account) {
        SessionActivity.start(context, account, SessionTypeEnum.P2P, null);
    }

    public static void startP2PSession(Context context, String account, GoodsChatDto goods) {
        SessionActivity.start(context, account, SessionTypeEnum.P2P, goods);
    }

    public static void startTeamSession(Context context, String teamId) {
        SessionActivity.start(context, teamId, SessionTypeEnum.Team, null);
    }
}
