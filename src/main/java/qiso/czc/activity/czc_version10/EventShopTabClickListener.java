/*
 * Debounced click handler that passes each tapped tab view to
 * Home_EventShopActivity.clickPageViewTabs. DebouncingOnClickListener ignores further clicks until
 * the main thread has handled the current one.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventShopTabClickListener extends DebouncingOnClickListener{

    final Home_EventShopActivity$$ViewBinder viewBinder;
    final Home_EventShopActivity activity;

    EventShopTabClickListener(Home_EventShopActivity$$ViewBinder viewBinder, Home_EventShopActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.clickPageViewTabs(view);
    }
}
