// Stands in for the NetEase IM SDK: one session in the recent-contact list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Here this is a class built from one message and a fixed unread count, whereas in the NetEase IM
 * SDK RecentContact is an interface whose objects the SDK supplies.
 */
public class RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final IMMessage recentMessage;
    private final int unreadCount;

    public RecentContact(String contactId, SessionTypeEnum sessionType, IMMessage recentMessage, int unreadCount) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.recentMessage = recentMessage;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getRecentMessageId() {
        return recentMessage.getUuid();
    }

    public String getContent() {
        return recentMessage.getContent();
    }

    public long getTime() {
        return recentMessage.getTime();
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
