/*
 * Connects the orders list's pull gestures to paging. A refresh resets pageIndex to 1, and a
 * load-more advances it by one. Both then call access$4600 with the current orderStatus, passing
 * true for a refresh and false for a load-more. Whether a pull may start is judged against the
 * fragment's contentView rather than the content view the framework passes in.
 */
package qiso.czc.fragment.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrDefaultHandler;

class OrdersPtrHandler extends PtrDefaultHandler2 {
    final New_Orders_Management_FranchiseeFragment fragment;

    OrdersPtrHandler(New_Orders_Management_FranchiseeFragment fragment) {
       super();
       this.fragment = fragment;
    }

    // 从第一页重新加载
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
       this.fragment.pageIndex = 1;
       New_Orders_Management_FranchiseeFragment.access$4600(this.fragment, this.fragment.orderStatus, true);
    }

    // 加载下一页
    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
       New_Orders_Management_FranchiseeFragment ordersFragment = this.fragment;
       // For example, after two load-mores from a fresh list pageIndex is 3; the next refresh sets
       // it back to 1.
       ordersFragment.pageIndex = ordersFragment.pageIndex + 1;
       New_Orders_Management_FranchiseeFragment.access$4600(this.fragment, this.fragment.orderStatus, false);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
       return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.fragment.contentView, header);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
       return PtrDefaultHandler2.checkContentCanBePulledUp(frame, this.fragment.contentView, header);
    }
 }
