/*
 * Connects SelectGoodsActivity's pull-to-refresh frame to goods loading. Pull down resets
 * pageNumber to 1, and pull up advances it. Each sets the activity's page state first and then
 * calls loadGoods with companyId and keyword, whose result reaches GoodsListCallback.
 */
package qiso.czc.im.ui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

/**
 * Pull down reloads the goods from page 1 with the current keyword; pull up loads the next page.
 */
class GoodsRefreshHandler implements PtrHandler2 {
    final SelectGoodsActivity activity;

    GoodsRefreshHandler(SelectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the activity's listView rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting to 1 makes GoodsListCallback replace the list instead of appending.
        activity.pageNumber = 1;
        activity.loadGoods(activity.companyId, activity.pageNumber, activity.keyword);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, activity.listView, footer);
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // The page advances before the request; GoodsListCallback rolls it back if the request
        // fails.
        activity.pageNumber++;
        activity.loadGoods(activity.companyId, activity.pageNumber, activity.keyword);
    }
}
