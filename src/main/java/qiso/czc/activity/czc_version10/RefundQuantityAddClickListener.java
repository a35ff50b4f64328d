/*
 * Connects a view bound on MyRefundSelectGoodsActivity to the activity's shared onClick. Quick
 * repeat taps are filtered by the base class, and the stored binder is not used when a click
 * arrives.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that is forwarded unchanged to the activity's onClick.
 */
class RefundQuantityAddClickListener extends DebouncingOnClickListener {
    final MyRefundSelectGoodsActivity$$ViewBinder binder;
    final MyRefundSelectGoodsActivity activity;
    RefundQuantityAddClickListener(MyRefundSelectGoodsActivity$$ViewBinder binder, MyRefundSelectGoodsActivity activity){
        this.binder=binder;
        this.activity=activity;

    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
