/*
 * Sends taps from a MyRefundSelectGoodsActivity view to the activity's single onClick with the
 * view itself. The base class drops quick repeats, and the binder field is kept but not read here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks to the screen's onClick.
 */
class RefundQuantitySubtractClickListener extends DebouncingOnClickListener {
    final MyRefundSelectGoodsActivity$$ViewBinder binder;
    final MyRefundSelectGoodsActivity activity;

    RefundQuantitySubtractClickListener(MyRefundSelectGoodsActivity$$ViewBinder binder, MyRefundSelectGoodsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
