/*
 * A debounced click listener, built by the coupons view binder, that forwards each accepted click
 * and its view to GetCouponsActivity.onClick. Rapid repeat clicks are filtered before doClick
 * runs.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCouponsClickListener extends DebouncingOnClickListener {
    final GetCouponsActivity$$ViewBinder binder;
    final GetCouponsActivity activity;

    GetCouponsClickListener(GetCouponsActivity$$ViewBinder binder, GetCouponsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
