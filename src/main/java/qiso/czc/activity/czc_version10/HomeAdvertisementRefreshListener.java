/*
 * Pull-to-refresh handler for Home_advertisementActivity's scroll view, working on its goods list
 * and page counter.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.utils.common.ToastHelper;

class HomeAdvertisementRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final Home_advertisementActivity activity;
    HomeAdvertisementRefreshListener(Home_advertisementActivity homeAdvertisementActivity) {
        activity = homeAdvertisementActivity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull down resets to page 1 and empties the list before searching in "Down" mode; if
        // there is no adapter yet, the spinner is just stopped.
        if (activity.adapter != null) {
            activity.pageCount = 1;
            activity.goodsList.clear();
            activity.adapter.notifyDataSetChanged();
            activity.searchGoods("Down");
        } else {
            //取消刷新框
            activity.scrollView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pages count as 20 items: on page 2 with 35 items, 40 > 35, so there is nothing more.
        // With 40 items the counter moves to page 3 and loads in "Up" mode.
        if (activity.pageCount * 20 > activity.goodsList.size()) {
            ToastHelper.showToast(activity.context, "没有更多数据！");
            //取消刷新框
            activity.scrollView.onRefreshComplete();
        } else {
            activity.pageCount++;
            activity.searchGoods("Up");
        }
    }
}
