/*
 * Debounced click handler for the refund delivery screen. Each click that passes the ButterKnife
 * debounce calls the activity's no-argument onClick, so the clicked view is not passed on.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundDeliverClickListener extends DebouncingOnClickListener {

    final MyRefundDeliverGoodsActivity$$ViewBinder binder;
    final MyRefundDeliverGoodsActivity activity;

    RefundDeliverClickListener(MyRefundDeliverGoodsActivity$$ViewBinder binder, MyRefundDeliverGoodsActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick();
    }
}
