/*
 * Reacts to events from the recent contacts list. Unread count changes go to ReminderManager, and
 * tip-message digests come from the remote extension of the contact's most recent message. Taps
 * open a P2P chat, a team chat or the system message screen depending on the session type, and
 * attachment digests are always null.
 */
package qiso.czc.im.ui.fragment;

import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qiso.czc.im.session.SessionHelper;
import qiso.czc.im.ui.activity.SystemMessageActivity;
import qiso.czc.im.ui.reminder.ReminderManager;

class SessionListCallback implements RecentContactsCallback {
    final SessionListFragment fragment;
    SessionListCallback(SessionListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRecentContactsLoaded() {
        // 最近联系人列表加载完毕
    }

    @Override
    public void onUnreadCountChange(int unreadCount) {
        ReminderManager.getInstance().setFirstUnread(unreadCount);
    }

    @Override
    public String getDigestOfAttachment(MsgAttachment attachment) {
        return null;
    }

    @Override
    public String getDigestOfTipMsg(RecentContact recent) {
        String uuid = recent.getRecentMessageId();
        List<String> uuids = new ArrayList<>(1);
        uuids.add(uuid);
        // Only the contact's most recent message is fetched, by uuid; a missing message or a
        // missing or empty extension makes the method return null.
        List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (msgs != null && !msgs.isEmpty()) {
            IMMessage msg = msgs.get(0);
            Map<String, Object> content = msg.getRemoteExtension();
            if (content != null && !content.isEmpty()) {
                // The cast assumes the content value is a String; a value of any other type would
                // throw ClassCastException.
                return (String) content.get("content");
            }
        }

        return null;
    }

    /**
     * Same lookup as getDigestOfTipMsg, but returns the extension's key1 entry instead of content.
     */
    public String getExtensionKey(RecentContact recent) {
        String uuid = recent.getRecentMessageId();
        List<String> uuids = new ArrayList<>(1);
        uuids.add(uuid);
        List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (msgs != null && !msgs.isEmpty()) {
            IMMessage msg = msgs.get(0);
            Map<String, Object> content = msg.getRemoteExtension();
            if (content != null && !content.isEmpty()) {
                return (String) content.get("key1");
            }
        }
        return null;
    }


    @Override
    public void onItemClick(RecentContact recent) {
        // 回调函数，某些Item被点击的时候触发，用于实现点击打开聊天界面或者群聊界面
        switch (recent.getSessionType()) {
            case P2P:
                getExtensionKey(recent);
                // The title is resolved from the contact id and session type before the chat
                // starts, and it is passed in as the chat's title.
                String personTitleName = UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType());
                SessionHelper.startP2PSession(fragment.getActivity(), recent.getContactId(), personTitleName);
                break;
            case Team:
                SessionHelper.startTeamSession(fragment.getActivity(), recent.getContactId());
                break;
            case System:
                SystemMessageActivity.start(fragment.getActivity());
                // After opening the system messages screen, this clears the unread count of the
                // System session stored under this fixed contact id.
                NIMClient.getService(MsgService.class).clearUnreadCount(
                        "188020188",
                        SessionTypeEnum.System);
                break;
            // Clicks on any other session type do nothing.
            default:
                break;
        }
    }
}
