/*
 * Connects a pull-to-refresh frame to the brand preference screen. Pulling down resets the
 * activity's page to 1 and reloads with true; pulling up loads more with false. Both pull checks
 * test the activity's brandPreferenceRecyclerView, not the content view the frame passes in. A
 * gesture is therefore allowed only when that list is scrolled to the matching edge.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler2;

class BrandPreferenceRefreshHandler implements PtrHandler2 {
    final BrandPreference_Activity activity;

    BrandPreferenceRefreshHandler(BrandPreference_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
        activity.loadBrandPreferences(false);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout ptrFrameLayout, View content, View footer) {
        return PtrDefaultHandler2.checkContentCanBePulledUp(ptrFrameLayout, activity.brandPreferenceRecyclerView, footer);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.brandPreferenceRecyclerView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The page is reset before the load call so that the load reads page 1.
        activity.page = 1;
        activity.loadBrandPreferences(true);
    }
}
