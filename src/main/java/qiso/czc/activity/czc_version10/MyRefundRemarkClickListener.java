/*
 * Debounced click handler that passes each accepted click on to MyRefundRemarkActivity.onClick,
 * which decides what to do by the view's id.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRefundRemarkClickListener extends DebouncingOnClickListener {
  final MyRefundRemarkActivity$$ViewBinder binder;
  final MyRefundRemarkActivity activity;

  MyRefundRemarkClickListener(MyRefundRemarkActivity$$ViewBinder binder, MyRefundRemarkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
