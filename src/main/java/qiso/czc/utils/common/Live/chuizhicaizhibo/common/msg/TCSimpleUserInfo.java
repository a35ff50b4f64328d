/*
 * Plain holder of one room user's id, nickname and avatar, with public mutable fields.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.msg;

/**
 * 直播间里的一个用户：id、昵称、头像。
 */
public class TCSimpleUserInfo {

    public String userid;
    public String nickname;
    public String headpic;

    public TCSimpleUserInfo(String userId, String nickname, String headpic) {
        this.userid = userId;
        this.nickname = nickname;
        this.headpic = headpic;
    }
}
