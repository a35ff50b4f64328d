/*
 * Forwards each click that passes the ButterKnife debounce to the activity's onClick with the
 * clicked view, so the activity decides what to do from that view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderpaySetPasswordClickListener extends DebouncingOnClickListener {
    final MyMoneyBag_Orderpay_Activity$$ViewBinder binder;
    final MyMoneyBag_Orderpay_Activity activity;

    OrderpaySetPasswordClickListener(MyMoneyBag_Orderpay_Activity$$ViewBinder binder, MyMoneyBag_Orderpay_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
