/*
 * Forwards each click that gets past ButterKnife's debounce to MyMoneyBag_Activity.onClick,
 * holding the binder reference alongside the activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBagClickListener extends DebouncingOnClickListener {
  final MyMoneyBag_Activity$$ViewBinder binder;

  final MyMoneyBag_Activity activity;

  MyMoneyBagClickListener(MyMoneyBag_Activity$$ViewBinder binder, MyMoneyBag_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
