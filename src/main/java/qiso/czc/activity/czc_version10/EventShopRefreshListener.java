/*
 * Resets or advances the page count before a goods load, or runs LoadMoreTask when the last page
 * was not full.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * 活动专场：下拉从第 1 页重新加载，上拉加载下一页（每页 20 件，不满一页说明已到底）
 */
class EventShopRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final Home_EventShopActivity activity;

    EventShopRefreshListener(Home_EventShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.pageCount = 1;
        activity.goods.clear();
        // No adapter may exist yet if no page has arrived, so it is notified only when present.
        if (activity.goodsAdapter != null) {
            activity.goodsAdapter.notifyDataSetChanged();
        }
        activity.loadGoods("Down", activity.columnCount);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Full pages would give pageCount × 20 goods. On page 2 with 33 goods, 40 > 33, so no
        // request is sent and LoadMoreTask runs instead.
        if (activity.pageCount * 20 > activity.goods.size()) {
            activity.new LoadMoreTask().execute();
        } else {
            activity.pageCount++;
            activity.loadGoods("Up", activity.columnCount);
        }
    }
}
