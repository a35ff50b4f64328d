/*
 * Handles paging for the brand list in a pull-to-refresh frame. A pull down resets the activity's
 * page counter to 1, and a pull up increments it. Both cases then call the activity's loadData to
 * fetch that page. Whether either gesture may start depends on the scroll position of the
 * activity's brand recycler view, not on the content view that the frame passes in.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

class BrandOptimizationRefreshHandler implements in.srain.cube.views.ptr.PtrHandler2 {

    final BrandOptimization_Activity activity;

    BrandOptimizationRefreshHandler(BrandOptimization_Activity brandOptimizationActivity) {
        this.activity = brandOptimizationActivity;
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        activity.page++;
        activity.loadData();
    }

    /**
     * 可不可以刷新Checker
     */
    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, activity.recyclerview_Brand_optimization, header);
    }

    /**
     * 下拉
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.page = 1;
        activity.loadData();
    }

    /**
     * 可不可以刷新Checker
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.recyclerview_Brand_optimization, header);
    }
}
