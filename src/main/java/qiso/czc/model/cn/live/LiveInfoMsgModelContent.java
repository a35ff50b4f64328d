/*
 * Holds a text content string and a receiving user id. toString prints both in quotes, so an unset
 * field shows as, for example, LiveInfoMsgModelContent{content='hi', receiveUserId='null'}.
 */
package qiso.czc.model.cn.live;

public class LiveInfoMsgModelContent {

    private String content;
    private String receiveUserId;

    public String getContent() {
        return content;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    @Override
    public String toString() {
        return "LiveInfoMsgModelContent{" +
                "content='" + content + '\'' +
                ", receiveUserId='" + receiveUserId + '\'' +
                '}';
    }
}
