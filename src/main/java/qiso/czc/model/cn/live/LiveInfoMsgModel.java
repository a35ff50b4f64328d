/*
 * Wraps a message whose payload has generic type T, together with its sender, group, target and
 * display fields. The type parameter lets one envelope class carry different payloads, for example
 * LiveInfoMsgModel<LiveInfoMsgModelContent>. All accessors store and return fields unchanged.
 */
package qiso.czc.model.cn.live;

public class LiveInfoMsgModel<T> {

    private int type;
    /**
     * Because of type erasure, T cannot be recovered from an instance at run time, so code that
     * rebuilds this object from data must be given the concrete payload type separately.
     */
    private T content;

    private String userId;
    private String nickName;
    private String groupId;

    private int showRange;
    /**
     * role has accessors like the other fields but is the one field left out of toString.
     */
    private int role;

    private String receiveUserId;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setShowRange(int showRange) {
        this.showRange = showRange;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public int getType() {
        return type;
    }

    public T getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getShowRange() {
        return showRange;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    /**
     * content is printed through its own toString. String fields are wrapped in quotes, so a null
     * shows as userId='null'.
     */
    @Override
    public String toString() {
        return "LiveInfoMsgModel{" +
                "type=" + type +
                ", content=" + content +
                ", userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", showRange=" + showRange +
                ", receiveUserId='" + receiveUserId + '\'' +
                '}';
    }
}
