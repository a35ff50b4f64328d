/*
 * Connects the pull-to-refresh frame to Home_CommodityActivity. The can-do checks test
 * commodityListView rather than the content view passed in. Pulling down clears the list and
 * restarts at page 1; pulling up moves to the next page.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

/**
 * Pull down reloads page 1, pull up loads the next page.
 */
class HomeCommodityRefreshHandler implements PtrHandler2 {
    final Home_CommodityActivity activity;

    HomeCommodityRefreshHandler(Home_CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.commodityListView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The list is emptied before the request. pageCount has to be reset first, because
        // loadCommodities reads that field.
        activity.commodityList.clear();
        activity.pageCount = 1;
        activity.loadCommodities("Down");
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, activity.commodityListView, footer);
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // Incremented before the request: page 1 becomes 2, and page 2 is requested with mode
        // "Up".
        activity.pageCount++;
        activity.loadCommodities("Up");
    }
}
