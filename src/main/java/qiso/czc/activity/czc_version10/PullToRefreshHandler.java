/*
 * Handles both pull gestures on the goods grid. Each direction picks searchGoods or loadGoodsList
 * from kindIfBrand, and pull-down first resets pageCount to 1. Both gesture checks test the
 * activity's newGoodsGridView rather than the content view they are passed.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 商品列表：下拉从第 1 页重新加载，上拉加载下一页（关键词搜索走 searchGoods）
 */
class PullToRefreshHandler implements in.srain.cube.views.ptr.PtrHandler2 {
    final PresellListGoodsActivity activity;

    PullToRefreshHandler(PresellListGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout view) {
        // Only the exact string "categoryName" picks searchGoods; null or any other value loads
        // the normal list.
        if ("categoryName".equals(activity.kindIfBrand)) {
            activity.searchGoods(false, activity.qualityId, true);
        } else {
            activity.loadGoodsList(false, activity.qualityId, true);
        }
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, activity.newGoodsGridView, footer);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.newGoodsGridView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout view) {
        // Reset before either load call starts.
        activity.pageCount = 1;
        if ("categoryName".equals(activity.kindIfBrand)) {
            activity.searchGoods(true, activity.qualityId, true);
        } else {
            activity.loadGoodsList(true, activity.qualityId, true);
        }
    }
}
