/*
 * Debounced ButterKnife click binding. It passes the clicked view to
 * MyRefundDetailActivity.onClick, which tells the bound views apart. The binder is held but not
 * used here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class MyRefundDetailSecondClickListener extends DebouncingOnClickListener {
  final MyRefundDetailActivity$$ViewBinder binder;
  final MyRefundDetailActivity activity;

  public MyRefundDetailSecondClickListener(MyRefundDetailActivity$$ViewBinder binder, MyRefundDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
