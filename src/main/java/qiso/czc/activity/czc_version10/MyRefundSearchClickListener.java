/*
 * Debounced click handler that passes each accepted click on a MyRefundSearchActivity view to the
 * activity's onClick, with the binder kept alongside.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRefundSearchClickListener extends DebouncingOnClickListener {
    final MyRefundSearchActivity$$ViewBinder binder;
    final MyRefundSearchActivity activity;

    MyRefundSearchClickListener(
            MyRefundSearchActivity$$ViewBinder binder,
            MyRefundSearchActivity target) {
        super();
        this.binder = binder;
        activity = target;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
