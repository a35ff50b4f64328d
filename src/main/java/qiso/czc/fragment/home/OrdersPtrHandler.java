package qiso.czc.fragment.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.c_2;
import in.srain.cube.views.ptr.d_2;

class OrdersPtrHandler extends c_2 {
    final New_Orders_Management_FranchiseeFragment fragment;

    OrdersPtrHandler(New_Orders_Management_FranchiseeFragment fragment) {
       super();
       this.fragment = fragment;
    }

    // 从第一页重新加载
    @Override
    public void b(PtrFrameLayout frame) {
       this.fragment.pageIndex = 1;
       New_Orders_Management_FranchiseeFragment.access$4600(this.fragment, this.fragment.orderStatus, true);
    }

    // 加载下一页
    @Override
    public void a(PtrFrameLayout frame) {
       New_Orders_Management_FranchiseeFragment ordersFragment = this.fragment;
       ordersFragment.pageIndex = ordersFragment.pageIndex + 1;
       New_Orders_Management_FranchiseeFragment.access$4600(this.fragment, this.fragment.orderStatus, false);
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
       return d_2.c(frame, this.fragment.contentView, header);
    }

    @Override
    public boolean b(PtrFrameLayout frame, View content, View header) {
       return c_2.d(frame, this.fragment.contentView, header);
    }
 }
