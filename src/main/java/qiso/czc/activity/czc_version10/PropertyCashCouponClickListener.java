/*
 * Debounced click handler that passes each accepted click on a MyProperty_Activity view to the
 * activity's onClick, with the binder kept alongside.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PropertyCashCouponClickListener extends DebouncingOnClickListener {
    final MyProperty_Activity$$ViewBinder binder;
    final MyProperty_Activity activity;

    PropertyCashCouponClickListener(
            MyProperty_Activity$$ViewBinder binder,
            MyProperty_Activity target) {
        super();
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
