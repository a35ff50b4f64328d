/*
 * Handles pull gestures on the seckill list. Pull-down clears the list and reloads from page 1.
 * Pull-up loads the next page, or only ends the refresh when no more items are expected.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ListView;

import qiso.czc.adapter.PullToRefreshBase;

//秒杀的刷新监听
class SecKillRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SecKillActivity activity;
    SecKillRefreshListener(SecKillActivity activity){
        this.activity=activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.secKillAdapter != null) {
            activity.page = 1;
            activity.secKillGoodsList.clear();
            activity.secKillAdapter.notifyDataSetChanged();
            activity.loadData("Down");
        } else {
            // Before the adapter exists, pulling down only stops the refresh indicator.
            activity.refreshListView.onRefreshComplete();

        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Treats 20 as the page size. On page 2 with 35 items, 40 > 35, so the last page came back
        // short and the refresh is just ended. With 40 items, page becomes 3 and loading
        // continues.
        if (activity.page * 20 > activity.secKillGoodsList.size()) {
            activity.new FinishRefreshTask().execute();
        } else {
            activity.page++;
            activity.loadData("Up");

        }
    }
}
