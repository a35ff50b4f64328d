/*
 * ButterKnife debouncing click listener for HomeEventShopNewActivity. The base class filters rapid
 * repeat taps, and each accepted click passes the tapped view to clickPageViewTabs.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeEventTabsClickListener extends DebouncingOnClickListener {
    final HomeEventShopNewActivity$$ViewBinder binder;
    final HomeEventShopNewActivity target;

    HomeEventTabsClickListener(HomeEventShopNewActivity$$ViewBinder binder, HomeEventShopNewActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.clickPageViewTabs(view);
    }
}
