/*
 * Handles both pull directions of the scroll view in BusinessHomeActivity by reading and changing
 * that activity's page count, goods list and refresh view. Pull-down restarts at page 1 and
 * reloads, or just ends the refresh if no adapter exists yet. Pull-up loads the next page unless
 * the selected tab or the item count shows there is nothing more.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.utils.common.ToastHelper;

class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final BusinessHomeActivity activity;

    ScrollRefreshListener(BusinessHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        //下拉刷新
        if (activity.goodsAdapter!=null){
            activity.pageCount = 1;
            activity.goods.clear();
            if (activity.announcementPopup != null)
                activity.announcementPopup.reset();
            activity.loadGoods("Down");
        }else {
            activity.pullToRefreshScrollView.onRefreshComplete();
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        //上拉加载
        if (activity.selectedTabId == R.id.new_bus_layout) {
            activity.pullToRefreshScrollView.onRefreshComplete();
            ToastHelper.showToast(activity.context2, "没有更多数据！");
            return;
        }
        // The check assumes 20 items per page, so a short last page marks the end. With pageCount
        // 2 and 35 goods, 40 > 35 and loading stops; with 40 goods, 40 > 40 is false and page 3 is
        // requested.
        if (activity.pageCount * 20 > activity.goods.size()) {
            activity.pullToRefreshScrollView.onRefreshComplete();
            ToastHelper.showToast(activity.context2, "没有更多数据！");
        } else { //计算请求数
            activity.pageCount++;
            activity.loadGoods("Up");
        }
    }
}
