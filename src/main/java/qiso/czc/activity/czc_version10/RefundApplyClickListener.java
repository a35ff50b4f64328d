/*
 * Forwards each click that gets past ButterKnife's debounce to MyRefundApplyActivity.onClick,
 * holding the binder reference alongside the activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefundApplyClickListener extends DebouncingOnClickListener {
  final MyRefundApplyActivity$$ViewBinder binder;

  final MyRefundApplyActivity activity;

  RefundApplyClickListener(MyRefundApplyActivity$$ViewBinder binder, MyRefundApplyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
