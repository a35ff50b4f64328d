package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class SupplierOrderRefreshHandler extends in.srain.cube.views.ptr.c_2 {
    final SupplierOrderListInquireActivity activity;

    SupplierOrderRefreshHandler(SupplierOrderListInquireActivity activity) {
        this.activity = activity;
    }

    /**
     * page is incremented before the load, so the request asks for the next page.
     */
    @Override
    public void a(PtrFrameLayout frame) {
        this.activity.page++;
        this.activity.loadOrders(false);
    }

    @Override
    public boolean b(PtrFrameLayout frame, View content, View header) {
        // Both checks test orderListSaleRecyclerView rather than the content view passed in.
        return in.srain.cube.views.ptr.c_2.d(frame, this.activity.orderListSaleRecyclerView, header);
    }

    @Override
    public void b(PtrFrameLayout frame) {
        // Resets to page 1 and loads with true, the same flag the search action uses.
        this.activity.page = 1;
        this.activity.loadOrders(true);
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.d_2.c(frame, this.activity.orderListSaleRecyclerView, header);
    }
}
