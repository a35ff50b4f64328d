/*
 * Plain data holder of four public mutable strings, filled field by field after the empty
 * constructor or all at once, in declaration order, by the four-argument one.
 */
package qiso.czc.utils.common.Live.liveroom.roomutil.commondef;

/**
 * 直播间里的主播（或连麦者）：用户 id、昵称、头像和加速拉流地址。
 */
public class AnchorInfo {

    public String userID;
    public String userName;
    public String userAvatar;
    public String accelerateURL;

    public AnchorInfo() {
    }

    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }
}
