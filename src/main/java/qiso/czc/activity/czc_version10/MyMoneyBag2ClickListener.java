/*
 * Debounced click handler that passes each accepted click on to MyMoneyBag2_Activity.onClick,
 * which decides what to do by the view's id.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBag2ClickListener extends DebouncingOnClickListener {
  final MyMoneyBag2_Activity$$ViewBinder binder;
  final MyMoneyBag2_Activity activity;

  MyMoneyBag2ClickListener(MyMoneyBag2_Activity$$ViewBinder binder, MyMoneyBag2_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
