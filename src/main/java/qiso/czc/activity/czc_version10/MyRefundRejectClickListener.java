/*
 * Debounced click handler from the view binder that forwards the tapped view to
 * MyRefundRejectActivity.onClick, so the activity tells bound views apart.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRefundRejectClickListener extends DebouncingOnClickListener {
  final MyRefundRejectActivity$$ViewBinder binder;
  final MyRefundRejectActivity activity;

  MyRefundRejectClickListener(MyRefundRejectActivity$$ViewBinder binder, MyRefundRejectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
