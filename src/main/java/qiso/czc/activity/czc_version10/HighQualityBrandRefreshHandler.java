/*
 * Connects a pull-to-refresh frame to the high-quality brand screen: pulling down starts over from
 * page one and reloads the brands, pulling up loads more. Whether each gesture may begin is judged
 * on the activity's recycler view, not on the frame's content view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler2;

class HighQualityBrandRefreshHandler implements PtrHandler2 {

    final HighQualityBrandActivity activity;

    HighQualityBrandRefreshHandler(HighQualityBrandActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
       activity.loadBrands(false);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, activity.refundAfterSaleRecyclerView, header);
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.refundAfterSaleRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The page index must be reset before the load so the refresh asks for the first page.
        activity.pageIndex = 1;
        activity.loadBrands(true);
    }
}
