/*
 * On a pull-to-refresh of the message list, writes the current date and time into the header and
 * starts a new RefreshTask on the activity.
 */
package qiso.czc.activity.czc_version10;

import android.text.format.DateUtils;
import android.widget.ListView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * 消息下拉刷新监听器
 */
class MessagePullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageActivity activity;

    MessagePullRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label uses abbreviated date and time in the device's locale. It is set before the
        // refresh request starts, so it shows when the pull happened, not when the data arrived.
        String label = DateUtils.formatDateTime(
                activity.context,
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // 更新显示
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // 请求数据
        activity.new RefreshTask().execute();
    }
}
