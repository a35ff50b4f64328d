/*
 * Debounced click handler that passes taps to MyRefundRejectActivity.onClick with the tapped view,
 * so the activity decides what each view does. DebouncingOnClickListener drops repeat clicks that
 * come in quick succession.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundRejectClickListener extends DebouncingOnClickListener{

    final MyRefundRejectActivity$$ViewBinder viewBinder;
    final MyRefundRejectActivity activity;

    RefundRejectClickListener(MyRefundRejectActivity$$ViewBinder binder, MyRefundRejectActivity activity) {
        viewBinder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {

        activity.onClick(view);
    }
}
