/*
 * Drives paging of the supplier order list from pull gestures. Pull-down resets pageNumber to 1
 * and reloads; pull-up advances pageNumber and loads the next page.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class SupplierOrderRefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler2 {
    final SupplierOrderListInquireActivity activity;

    SupplierOrderRefreshHandler(SupplierOrderListInquireActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // pageNumber is incremented before the load, so loadOrders reads the new value. For
        // example, page 2 becomes 3.
        this.activity.pageNumber++;
        this.activity.loadOrders(false);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
        // Both checks test the order RecyclerView instead of the content view passed in, so the
        // gestures follow that list's scroll position.
        return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, this.activity.orderListSaleRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.activity.pageNumber = 1;
        this.activity.loadOrders(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, this.activity.orderListSaleRecyclerView, header);
    }
}
