/*
 * Holds one record that pairs two users, an audience side and an operator side, each with its own
 * id, plus a record id and two timestamps. All eight fields are strings, stored and returned
 * unchanged.
 */
package qiso.czc.model.cn.live;

public class LiveBlackListBean {

    /**
     * The audience name and icon are stored alongside audienceUserId rather than looked up from
     * it, so nothing here keeps them matching that id.
     */
    private String audienceNickName;
    private String audienceUserIcon;
    private String audienceUserId;
    /**
     * Both times stay as unparsed strings, so ordering records by them needs a parse, and a null
     * value means the time was never set.
     */
    private String createTime;
    private String id;
    private String operatorNickName;
    private String operatorUserId;
    private String updatedTime;

    public String getAudienceNickName() {
        return audienceNickName;
    }

    public String getAudienceUserIcon() {
        return audienceUserIcon;
    }

    public String getAudienceUserId() {
        return audienceUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOperatorNickName() {
        return operatorNickName;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setAudienceNickName(String audienceNickName) {
        this.audienceNickName = audienceNickName;
    }

    public void setAudienceUserIcon(String audienceUserIcon) {
        this.audienceUserIcon = audienceUserIcon;
    }

    public void setAudienceUserId(String audienceUserId) {
        this.audienceUserId = audienceUserId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperatorNickName(String operatorNickName) {
        this.operatorNickName = operatorNickName;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
