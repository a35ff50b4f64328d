/*
 * Another debounced Butter Knife binding for the same income screen, sending its view to the
 * shared onClick. That method chooses the action by the view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBagIncomeClickListenerAlt extends DebouncingOnClickListener {
  final MyMoneyBag_Income2_Activity$$ViewBinder binder;
final MyMoneyBag_Income2_Activity activity;

  MyMoneyBagIncomeClickListenerAlt(MyMoneyBag_Income2_Activity$$ViewBinder binder, MyMoneyBag_Income2_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onClick(view);
  }
}
