/*
 * Handles the scroll view's pull gestures by calling loadGoods with "Down" for pull-down or "Up"
 * for pull-up.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * 品牌商品页：下拉从第 1 页重新加载，上拉加载下一页
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final List_InformationGoodsActivity activity;

    RefreshListener(List_InformationGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.pageIndex = 1;
        // Pull-down empties goods and sets pageIndex to 1 before loading, so the list is rebuilt;
        // pull-up keeps both.
        activity.goods.clear();
        activity.loadGoods("Down");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.loadGoods("Up");
    }
}
