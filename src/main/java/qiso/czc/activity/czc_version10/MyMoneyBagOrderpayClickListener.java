/*
 * Debounced click handler that passes each accepted click on to
 * MyMoneyBag_Orderpay_Activity.onClick, which decides what to do by the clicked view's id.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBagOrderpayClickListener extends DebouncingOnClickListener {
  final MyMoneyBag_Orderpay_Activity$$ViewBinder binder;
  final MyMoneyBag_Orderpay_Activity activity;

  MyMoneyBagOrderpayClickListener(MyMoneyBag_Orderpay_Activity$$ViewBinder binder, MyMoneyBag_Orderpay_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
