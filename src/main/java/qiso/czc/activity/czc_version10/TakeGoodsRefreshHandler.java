package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class TakeGoodsRefreshHandler implements in.srain.cube.views.ptr.g {
    final TakeGoodsListActivity activity;

    TakeGoodsRefreshHandler(TakeGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PtrFrameLayout view) {
        activity.loadGoods(false, activity.qualityId, true);
    }

    @Override
    public boolean b(PtrFrameLayout ptrFrameLayout_, View view, View view2) {
        return in.srain.cube.views.ptr.c_2.d(ptrFrameLayout_, activity.newGoodsGridView, view2);
    }

    @Override
    public boolean a(PtrFrameLayout ptrFrameLayout_, View view, View view2) {
        return in.srain.cube.views.ptr.d_2.c(ptrFrameLayout_, activity.newGoodsGridView, view2);
    }

    @Override
    public void b(PtrFrameLayout view) {
        activity.pageIndex = 1;
        activity.loadGoods(true, activity.qualityId, true);
    }
}
