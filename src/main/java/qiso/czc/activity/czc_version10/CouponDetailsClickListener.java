/*
 * Forwards clicks from a bound view to the coupon details activity's argument-free onClick,
 * through ButterKnife's debouncing base, which filters repeated taps; the clicked view itself is
 * not passed on.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponDetailsClickListener extends DebouncingOnClickListener {
  final CouponDetailsActivity$$ViewBinder binder;

  final CouponDetailsActivity activity;

  CouponDetailsClickListener(CouponDetailsActivity$$ViewBinder binder, CouponDetailsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick();
  }
}
