/*
 * Debounced click handler from the view binder that calls MyCouponSelectActivity.onClick without
 * passing the view, so every bound view triggers the same action.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponSelectClickListener extends DebouncingOnClickListener {
  final MyCouponSelectActivity$$ViewBinder binder;
  final MyCouponSelectActivity activity;

  MyCouponSelectClickListener(MyCouponSelectActivity$$ViewBinder binder, MyCouponSelectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
