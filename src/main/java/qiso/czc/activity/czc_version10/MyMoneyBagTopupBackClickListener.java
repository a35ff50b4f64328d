/*
 * Debounced click listener created by the top-up screen's view binder. Each accepted click goes to
 * the activity's onClick with the clicked view, and the stored binder is not read.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMoneyBagTopupBackClickListener extends DebouncingOnClickListener {
  final MyMoneyBag_Topup_Activity$$ViewBinder binder;

  final MyMoneyBag_Topup_Activity activity;

  MyMoneyBagTopupBackClickListener(MyMoneyBag_Topup_Activity$$ViewBinder binder,
      MyMoneyBag_Topup_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
