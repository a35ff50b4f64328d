/*
 * A debounced click listener created by MyRefundSelectGoodsActivity's view binder. Each accepted
 * click calls the activity's no-argument onClick, so the clicked view is not passed on.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundSelectGoodsClickListener extends DebouncingOnClickListener {
    final MyRefundSelectGoodsActivity$$ViewBinder binder;
    final MyRefundSelectGoodsActivity activity;

    RefundSelectGoodsClickListener(MyRefundSelectGoodsActivity$$ViewBinder binder, MyRefundSelectGoodsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
