/*
 * Debounced listener that passes each accepted click to TimeSellActivity.onClick with the clicked
 * view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeSellClickListener extends DebouncingOnClickListener {
  final TimeSellActivity$$ViewBinder binder;
  final TimeSellActivity activity;

  TimeSellClickListener(TimeSellActivity$$ViewBinder binder, TimeSellActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(
       View view
  ) {
    // Rapid repeat taps are filtered out by the base class first.
    activity.onClick(view);
  }
}
