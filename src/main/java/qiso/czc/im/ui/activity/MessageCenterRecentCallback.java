/*
 * Fills the "最近联系" row of the message center from a recent-contacts query. It takes the first
 * contact in the list and shows its time and message summary.
 */
package qiso.czc.im.ui.activity;

import com.netease.nim.uikit.recent.RecentViewHolderHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * 最近会话查询结果：“最近联系”一行显示最新一条会话的时间与摘要。
 */
class MessageCenterRecentCallback implements RequestCallback<List<RecentContact>> {
    final MessageCenterActivity activity;

    MessageCenterRecentCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<RecentContact> recentContacts) {
        // A null or empty list leaves the row as it was.
        if (recentContacts != null && recentContacts.size() > 0) {
            RecentContact lastContact = recentContacts.get(0);
            // Index 3 is the "最近联系" row in the activity's view arrays.
            activity.timeViews[3].setText(RecentViewHolderHelper.getRecentChatTime(lastContact));
            activity.descViews[3].setText(RecentViewHolderHelper.descOfMsg(lastContact));
        }
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
