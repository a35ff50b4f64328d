/*
 * Passes each debounced click on the bound view to Home_EventShopActivity.clickPageViewTabs with
 * the clicked view, so the activity decides which page tab was hit. The binder reference is stored
 * but not read here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeEventShopTabClickListener2 extends DebouncingOnClickListener {
    final Home_EventShopActivity activity;
    final Home_EventShopActivity$$ViewBinder binder;

    HomeEventShopTabClickListener2(Home_EventShopActivity$$ViewBinder home_EventShopActivity$$ViewBinder, Home_EventShopActivity home_EventShopActivity) {
        this.binder = home_EventShopActivity$$ViewBinder;
        this.activity = home_EventShopActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.clickPageViewTabs(p0);
    }
}
