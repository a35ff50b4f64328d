// Stands in for the NetEase IM SDK: messages, recent contacts and unread counts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    int getTotalUnreadCount();

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);
}
