package qiso.czc.fragment.home;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * 进货单消息图标的未读标记
 */
class UnreadMessageUpdater implements Runnable {
    final CartMainFragment fragment;

    UnreadMessageUpdater(CartMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 延时期间页面可能已解绑
        if (fragment.newMessageIcon == null) {
            return;
        }
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        fragment.newMessageIcon.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
