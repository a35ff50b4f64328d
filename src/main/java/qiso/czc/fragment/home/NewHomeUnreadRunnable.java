/*
 * Shows the home message icon when the chat SDK reports any unread message and hides it when the
 * count is zero; because it changes a view, it must run on the main thread.
 */
package qiso.czc.fragment.home;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * 首页消息图标的未读标记
 */
class NewHomeUnreadRunnable implements Runnable {
    final NewHomeFragment fragment;

    NewHomeUnreadRunnable(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        fragment.messageIcon.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
