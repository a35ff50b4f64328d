/*
 * Drives paging of the money bag deal list from a pull-to-refresh frame: pulling down resets to
 * page one, pulling up asks for another load, both for the activity's current deal type. Gesture
 * checks use the activity's recycler view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler2;

class MyMoneyBagRefreshHandler implements PtrHandler2 {
    final MyMoneyBag_Deal_Activity activity;

    MyMoneyBagRefreshHandler(MyMoneyBag_Deal_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        activity.loadDealList(activity.dealType);
        // The refresh flag is written after loadDealList returns, so code run inside that call
        // still sees the previous value.
        activity.isRefresh = false;
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, activity.recyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The page reset must precede the load so the request asks for page one.
        activity.page = 1;
        activity.loadDealList(activity.dealType);
        activity.isRefresh = true;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.recyclerView, header);
    }
}
