// Stands in for the NetEase IM SDK: one chat message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class IMMessage implements Serializable {

    private final String uuid = UUID.randomUUID().toString();
    private final long time = System.currentTimeMillis();
    // the account logged in when the message was made
    private final String fromAccount = ImStore.getInstance().getAccount();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final MsgAttachment attachment;
    private HashMap<String, Object> remoteExtension;

    /**
     * sessionId is the peer account (P2P) or the team id (Team); attachment may be null.
     */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.content = content;
        this.attachment = attachment;
    }

    public String getUuid() {
        return uuid;
    }

    public long getTime() {
        return time;
    }

    /**
     * As in the SDK, a P2P message's session is seen from the account logged in: a message to it is
     * in the session with its sender.
     */
    public String getSessionId() {
        if (sessionType == SessionTypeEnum.P2P && fromAccount != null
                && sessionId.equals(ImStore.getInstance().getAccount())) {
            return fromAccount;
        }
        return sessionId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }
}
