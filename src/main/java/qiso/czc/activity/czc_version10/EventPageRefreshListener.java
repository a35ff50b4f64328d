/*
 * Sets the activities page number and starts a load whose mode tells a reload apart from a next
 * page.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ListView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * 今日活动列表：下拉从第 1 页重新加载，上拉加载下一页
 */
class EventPageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final Home_EventPageActivity activity;

    EventPageRefreshListener(Home_EventPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset before loading, so the request asks for page 1.
        activity.pageIndex = 1;
        activity.loadActivities("Down");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Incremented before the load, so each pull asks for the next page, e.g. 2 and then 3.
        activity.pageIndex++;
        activity.loadActivities("Up");
    }
}
