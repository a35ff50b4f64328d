/*
 * Debounced click handler for the top-up screen; like MyMoneyBagClickListener3, it passes the
 * clicked view to the activity's onClick and drops rapid repeat taps.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopupClickListener extends DebouncingOnClickListener {
  final MyMoneyBag_NewTopup_Activity$$ViewBinder binder;

  final MyMoneyBag_NewTopup_Activity activity;

  TopupClickListener(MyMoneyBag_NewTopup_Activity$$ViewBinder binder, MyMoneyBag_NewTopup_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
