/*
 * Plain data holder of three public mutable strings; the empty constructor leaves them null and
 * the other sets all three in declaration order.
 */
package qiso.czc.utils.common.Live.liveroom.roomutil.commondef;

/**
 * 直播间里的观众：用户 id、昵称和头像。
 */
public class AudienceInfo {

    public String userID;
    public String userName;
    public String userAvatar;

    public AudienceInfo() {
    }

    public AudienceInfo(String userID, String userName, String userAvatar) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
