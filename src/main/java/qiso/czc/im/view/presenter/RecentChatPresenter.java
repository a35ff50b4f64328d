/*
 * Forwards the recent-chat page's unread total to the shared UnreadCount instance.
 */
package qiso.czc.im.view.presenter;

import qiso.czc.im.unread.UnreadCount;

/**
 * 最近会话页的未读数
 */
public class RecentChatPresenter {

    public void onUnreadChanged(int unread) {
        UnreadCount.getInstance().setCount(unread);
    }
}
