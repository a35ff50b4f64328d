/*
 * Keeps the binder and activity given to its constructor. On each click that passes the debounce,
 * doClick hands the tapped view, unchanged, to clickPageViewTabs on the activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced tab clicks to BusinessHomeActivity.clickPageViewTabs. Repeat clicks in quick
 * succession are dropped.
 */
class BusinessPageTabClickListener extends DebouncingOnClickListener {
    final BusinessHomeActivity$$ViewBinder binder;
    final BusinessHomeActivity activity;

    BusinessPageTabClickListener(BusinessHomeActivity$$ViewBinder BusinessHomeActivity$$viewbinder, BusinessHomeActivity activity) {
        binder = BusinessHomeActivity$$viewbinder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.clickPageViewTabs(view);
    }
}
