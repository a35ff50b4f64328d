/*
 * Singleton that reads the current user's id, nickname (the store name) and avatar from UserUtil
 * on every call and keeps no copy of its own.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.login;

import qiso.czc.utils.common.UserUtil;

/**
 * 直播用的当前用户信息，取自 App 登录的用户。
 */
public class TCUserMgr {

    private static final TCUserMgr instance = new TCUserMgr();

    public static TCUserMgr getInstance() {
        return instance;
    }

    public String getUserId() {
        return UserUtil.getUserId();
    }

    public String getNickname() {
        return UserUtil.getStoreName();
    }

    public String getAvatar() {
        return UserUtil.getUserImage();
    }
}
