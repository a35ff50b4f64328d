/*
 * Drives paging of the shop goods grid through the activity's goodsList and pageCount before each
 * loadGoods call.
 */
package qiso.czc.activity.czc_version10;

import android.widget.GridView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * Pull down starts again from page 1, pull up asks for the next page.
 */
class ShopGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final Product_details_Shop_GoodsActivity activity;

    ShopGoodsRefreshListener(Product_details_Shop_GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // Clearing before the request means the grid refills starting from page 1. Both directions
        // pass the same "Down" tag to loadGoods.
        activity.goodsList.clear();
        activity.pageCount = 1;
        activity.loadGoods("Down");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        activity.pageCount++;
        activity.loadGoods("Down");
    }
}
