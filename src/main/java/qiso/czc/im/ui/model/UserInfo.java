/*
 * Holds one user's profile as public mutable fields, plus a selection flag that starts false and
 * is not set by the constructor.
 */
package qiso.czc.im.ui.model;

public class UserInfo {
    public boolean selected = false;
    public String nickName;
    public String avatar;
    public String userId;

    public String remark;

    public int level;

    public String region;

    public String signature;

    /**
     * Argument order differs from field order: level comes second and remark third, before
     * nickName, so callers must follow this signature.
     */
    public UserInfo(String userId, int level, String remark,
                    String nickName, String avatar, String signature, String region) {
        this.userId = userId;
        this.level = level;
        this.nickName = nickName;
        this.avatar = avatar;
        this.remark = remark;
        this.region = region;
        this.signature = signature;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }



}
