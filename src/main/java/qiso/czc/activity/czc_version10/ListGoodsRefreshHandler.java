/*
 * Drives pulls for one List_Goods_Fragment. Both the down and up checks ask the default helpers
 * about the fragment's goodsGridView rather than the content view passed in. The fragment's page
 * counter and its current list are the state shared with loadGoods and ListGoodsPageCallback.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

/**
 * Pull down reloads the tab from page 1, pull up loads its next page.
 */
class ListGoodsRefreshHandler implements PtrHandler2 {
    final List_GoodsActivity.List_Goods_Fragment fragment;

    ListGoodsRefreshHandler(List_GoodsActivity.List_Goods_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.goodsGridView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The page callback appends to the list. Without this clear, the new page 1 would land
        // after the old items.
        fragment.currentGoods().clear();
        fragment.page = 1;
        fragment.loadGoods("Down");
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, fragment.goodsGridView, footer);
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // page is raised before loadGoods reads it, so the request asks for the following page;
        // for example, page 1 becomes pageCount 2.
        fragment.page++;
        fragment.loadGoods("Up");
    }
}
