/*
 * Read-only user profile for a live room: ids, names, phone, icon, description and int status and
 * count fields, all private behind getters. channelId and channelName are public fields instead,
 * with no getters, so they are the only members a caller can set.
 */
package qiso.czc.model.cn.live;

/**
 * 直播间用户资料
 */
public class LiveUserInfoBean {

    private String userId;
    private String nickName;
    private String phone;
    private String userIcon;
    private String description;
    private int starStatus;
    private int userType;
    private int isBlack;
    private int userStatus;
    private int fansNum;
    private int starNum;
    /**
     * Unlike the private fields above, these two are public and have no accessors.
     */
    public String channelId;
    public String channelName;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getDescription() {
        return description;
    }

    public int getStarStatus() {
        return starStatus;
    }

    public int getUserType() {
        return userType;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getStarNum() {
        return starNum;
    }
}
