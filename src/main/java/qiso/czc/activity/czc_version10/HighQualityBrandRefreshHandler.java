package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.c_2;
import in.srain.cube.views.ptr.d_2;
import in.srain.cube.views.ptr.g;

/**
 * Pull-to-refresh handler. Both view checks use refundAfterSaleRecyclerView rather than the
 * content view passed in.
 */
class HighQualityBrandRefreshHandler implements g {

    final HighQualityBrandActivity activity;

    HighQualityBrandRefreshHandler(HighQualityBrandActivity activity){
        this.activity=activity;
    }
    /**
     * Loads with false and keeps the current page number.
     */
    @Override
    public void a(PtrFrameLayout frame) {
       activity.loadBrands(false);
    }

    @Override
    public boolean b(PtrFrameLayout frame, View content, View header) {
        return c_2.d(frame, activity.refundAfterSaleRecyclerView, header);
    }
    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        return d_2.c(frame, activity.refundAfterSaleRecyclerView, header);
    }

    /**
     * The page is reset to 1 before loading, so the request starts from the first page.
     */
    @Override
    public void b(PtrFrameLayout frame) {
        activity.page = 1;
        activity.loadBrands(true);
    }
}
