package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull-to-refresh callbacks for the brand weekly screen. Both edge checks use
 * weeklybrand_Scrollview instead of the content view that is passed in.
 */
class BrandWeeklyRefreshHandler implements in.srain.cube.views.ptr.g {
    final BrandWeekly_Activity activity;

    BrandWeeklyRefreshHandler(BrandWeekly_Activity activity) {
        this.activity = activity;
    }

    // Loads the next page
    @Override
    public void a(PtrFrameLayout frame) {
        // false marks an append load. The refresh path passes true.
        this.activity.loadBrands(false);
    }

    @Override
    public boolean b(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.c_2.d(frame, this.activity.weeklybrand_Scrollview, header);
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.d_2.c(frame, this.activity.weeklybrand_Scrollview, header);
    }

    // Reloads from the first page
    @Override
    public void b(PtrFrameLayout frame) {
        // page must be reset before loading so the refresh asks for the first page.
        this.activity.page = 1;
        this.activity.loadBrands(true);
    }
}
