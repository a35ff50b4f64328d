package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.c_2;
import in.srain.cube.views.ptr.d_2;
import in.srain.cube.views.ptr.g;

/**
 * Both view checks use brandPreferenceRecyclerView rather than the view passed in.
 */
class BrandPreferenceRefreshHandler implements g {
    final BrandPreference_Activity activity;

    BrandPreferenceRefreshHandler(BrandPreference_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        // Loads with false and leaves pageIndex unchanged.
        activity.loadBrandPreferences(false);
    }

    @Override
    public boolean b(PtrFrameLayout ptrFrameLayout, View content, View footer) {
        return c_2.d(ptrFrameLayout, activity.brandPreferenceRecyclerView, footer);
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        return d_2.c(frame, activity.brandPreferenceRecyclerView, header);
    }

    @Override
    public void b(PtrFrameLayout frame) {
        // Resets pageIndex to 1 before loading with true.
        activity.pageIndex = 1;
        activity.loadBrandPreferences(true);
    }
}
