/*
 * On each pull-to-refresh of MessageFragment's list, stamps the header with the current time, then
 * starts a new RefreshTask bound to the fragment.
 */
package qiso.czc.fragment.home;

import android.text.format.DateUtils;
import android.widget.ListView;

import qiso.czc.adapter.PullToRefreshBase;

class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageFragment fragment;

    MessageRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Formats the current moment with both date and time in abbreviated form, using the
        // fragment's activity as the context DateUtils needs.
        String label = DateUtils.formatDateTime(
                fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        // 更新显示的label
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // 开始执行异步任务
        fragment.new RefreshTask().execute();
    }
}
