/*
 * Clears the first unread reminder once an unread bubble is dragged off.
 */
package qiso.czc.im.ui.activity;

import com.netease.nim.uikit.common.ui.drop.DropManager;

import qiso.czc.im.ui.reminder.ReminderManager;

/**
 * 拖拽未读气泡完成：清零最近会话的未读提醒。
 */
class UnreadClearListener implements DropManager.IDropCompletedListener {
    final RecentChatActivity activity;

    UnreadClearListener(RecentChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Object id, boolean explosive) {
        // Only an explosive drop resets the count; the dragged item's id is not read.
        if (explosive) {
            ReminderManager.getInstance().setFirstUnread(0);
        }
    }
}
