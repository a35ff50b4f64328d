/*
 * Drives paging for the order list inside a pull-to-refresh frame. Pulling down resets pageIndex
 * to 1 and calls loadOrders(true), and pulling up increments pageIndex and calls
 * loadOrders(false). Both pull checks test the activity's orderListSaleRecyclerView instead of the
 * frame's content view, so each gesture starts only when that list is scrolled to its top or
 * bottom.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrDefaultHandler;

class OrderListRefreshHandler extends PtrDefaultHandler2 {
    private final OrderListInquireActivity orderListActivity;

    OrderListRefreshHandler(OrderListInquireActivity orderListActivity) {
        this.orderListActivity = orderListActivity;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // The increment happens before the load so that loadOrders reads the next page from the
        // shared field, for example going from page 1 to page 2.
        this.orderListActivity.pageIndex += 1;
        this.orderListActivity.loadOrders(false);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content,
                     View header) {
        return checkContentCanBePulledUp(frame, this.orderListActivity.orderListSaleRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.orderListActivity.pageIndex = 1;
        this.orderListActivity.loadOrders(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                     View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.orderListActivity.orderListSaleRecyclerView, header);
    }
}
