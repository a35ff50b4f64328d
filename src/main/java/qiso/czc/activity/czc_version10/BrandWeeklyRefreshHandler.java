package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh callbacks for the brand weekly screen. Both edge checks use
 * weeklybrand_Scrollview instead of the content view that is passed in.
 */
class BrandWeeklyRefreshHandler implements in.srain.cube.views.ptr.PtrHandler2 {
    final BrandWeekly_Activity activity;

    BrandWeeklyRefreshHandler(BrandWeekly_Activity activity) {
        this.activity = activity;
    }

    // Loads the next page
    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // false marks an append load. The refresh path passes true.
        this.activity.loadBrands(false);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, this.activity.weeklybrand_Scrollview, header);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, this.activity.weeklybrand_Scrollview, header);
    }

    // Reloads from the first page
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // pageIndex must be reset before loading so the refresh asks for the first page.
        this.activity.pageIndex = 1;
        this.activity.loadBrands(true);
    }
}
