/*
 * Lists the chat page's tabs; each ties a reminder id to a fragment class and its layout.
 */
package qiso.czc.im.ui.module;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.im.ui.fragment.MainTabFragment;
import qiso.czc.im.ui.fragment.SessionListFragment;

/**
 * 聊天页的标签：最近会话（提醒 id 0，对应 ReminderManager 的第一项未读）。
 */
public enum MainTab {
    /**
     * The only tab; reminder id 0 matches ReminderManager's first unread item.
     */
    RECENT_CONTACTS(0, SessionListFragment.class, R.layout.session_list);

    public final int reminderId;
    public final Class<? extends MainTabFragment> clazz;
    public final int layoutId;

    MainTab(int reminderId, Class<? extends MainTabFragment> clazz, int layoutId) {
        this.reminderId = reminderId;
        this.clazz = clazz;
        this.layoutId = layoutId;
    }

    public static MainTab fromReminderId(int reminderId) {
        for (MainTab tab : values()) {
            if (tab.reminderId == reminderId) {
                return tab;
            }
        }
        // Returns null when no tab has the id, i.e. for any id other than 0.
        return null;
    }
}
