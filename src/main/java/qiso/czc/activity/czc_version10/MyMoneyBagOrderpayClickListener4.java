/*
 * Click binding for the order-pay wallet page. The Butter Knife debouncing base drops rapid repeat
 * taps, and each accepted click goes straight to the activity's shared onClick handler.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBagOrderpayClickListener4 extends DebouncingOnClickListener {
    final MyMoneyBag_Orderpay_Activity$$ViewBinder binder;
    final MyMoneyBag_Orderpay_Activity activity;

    MyMoneyBagOrderpayClickListener4(MyMoneyBag_Orderpay_Activity$$ViewBinder myMoneyBag_Orderpay_Activity$$ViewBinder, MyMoneyBag_Orderpay_Activity activity) {
        binder = myMoneyBag_Orderpay_Activity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
