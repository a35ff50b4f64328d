/*
 * ButterKnife debouncing click listener for BrandWeekly_Activity. The base class filters rapid
 * repeat taps, and each accepted click calls the target's no-argument onClick without passing the
 * tapped view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandWeeklyClickListener extends DebouncingOnClickListener {
    final BrandWeekly_Activity$$ViewBinder binder;
    final BrandWeekly_Activity target;

    BrandWeeklyClickListener(BrandWeekly_Activity$$ViewBinder binder, BrandWeekly_Activity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick();
    }
}
