/*
 * Debounced click handler that passes each accepted click on a MyMoneyBag_Orderpay_Activity view
 * to the activity's onClick, with the binder kept alongside.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBagOrderpayClickListener3 extends DebouncingOnClickListener {
    final MyMoneyBag_Orderpay_Activity$$ViewBinder binder;
    final MyMoneyBag_Orderpay_Activity activity;

    MyMoneyBagOrderpayClickListener3(
            MyMoneyBag_Orderpay_Activity$$ViewBinder binder,
            MyMoneyBag_Orderpay_Activity target) {
        super();
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
