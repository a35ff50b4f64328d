/*
 * Drives paging of the goods list in a pull-to-refresh scroll view. Pulling down resets to page 1
 * and reloads. Pulling up either requests the next page or, when the last page came back short,
 * runs LoadMoreTask instead.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.PullToRefreshBase;

class SinglePaymentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final SinglePaymentSuccessfulActivity activity;

    SinglePaymentRefreshListener(SinglePaymentSuccessfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (activity.goodsAdapter != null) {
            activity.pageCount = 1;
            activity.goodsList.clear();
            activity.loadImageGoods("Down", activity.goodsName);
        } else {
            // Without an adapter nothing is loaded and the refresh indicator is just stopped.
            activity.refreshScrollView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pages hold 20 items. With pageCount 2 and 35 goods, 40 > 35 means the last page was
        // short, so no further page is requested.
        if (activity.pageCount * 20 > activity.goodsList.size()) {
            activity.new LoadMoreTask().execute();
        } else {
            activity.pageCount++;
            activity.loadImageGoods("Up", activity.goodsName);
        }
    }
}
