/*
 * ButterKnife debouncing click listener for MyRefundDetailActivity. The base class filters rapid
 * repeat taps, and each accepted click forwards the tapped view to the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundDetailClickListener extends DebouncingOnClickListener {
    final MyRefundDetailActivity$$ViewBinder binder;
    final MyRefundDetailActivity target;

    RefundDetailClickListener(MyRefundDetailActivity$$ViewBinder binder, MyRefundDetailActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
