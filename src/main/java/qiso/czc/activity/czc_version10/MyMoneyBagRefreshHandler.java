package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.c_2;
import in.srain.cube.views.ptr.d_2;
import in.srain.cube.views.ptr.g;

/**
 * Pull-to-refresh handler for the deal list. isRefresh is set after loadDealList is called, so
 * anything that call reads right away still sees the earlier value.
 */
class MyMoneyBagRefreshHandler implements g {
    final MyMoneyBag_Deal_Activity activity;

    MyMoneyBagRefreshHandler(MyMoneyBag_Deal_Activity activity){
        this.activity=activity;
    }
    @Override
    public void a(PtrFrameLayout frame) {
        // Keeps the current page and marks this as not a refresh.
        activity.loadDealList(activity.dealType);
        activity.isRefresh = false;
    }

    @Override
    public boolean b(PtrFrameLayout frame, View content, View header) {
        return c_2.d(frame, activity.recyclerView, header);
    }

    @Override
    public void b(PtrFrameLayout frame) {
        // Resets to the first page and marks this load as a refresh.
        activity.page = 1;
        activity.loadDealList(activity.dealType);
        activity.isRefresh = true;
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        return d_2.c(frame, activity.recyclerView, header);
    }
}
