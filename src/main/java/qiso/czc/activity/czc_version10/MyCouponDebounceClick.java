/*
 * Passes each click, after Butter Knife's debouncing filter, to the coupon activity's onClick
 * together with the clicked view. That single handler can then tell the bound views apart.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponDebounceClick extends DebouncingOnClickListener {
    final MyCouponActivity$$ViewBinder binder;
    final MyCouponActivity activity;

    MyCouponDebounceClick(MyCouponActivity$$ViewBinder binder, MyCouponActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
