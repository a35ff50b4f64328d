/*
 * Forwards debounced clicks from a view bound on MyRefundSearchActivity to that activity's
 * onClick; quick repeat taps are dropped by the base class before doClick runs.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundSearchBackClickListener extends DebouncingOnClickListener {
    final MyRefundSearchActivity$$ViewBinder binder;
    final MyRefundSearchActivity activity;

    RefundSearchBackClickListener(MyRefundSearchActivity$$ViewBinder binder, MyRefundSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
