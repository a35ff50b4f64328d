/*
 * Debounced click handler that passes the clicked view to the web-view activity's onClick, where
 * the activity decides by view; quick repeat taps are swallowed by the base class.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoubleTenthClickListener extends DebouncingOnClickListener {
  final DoubleTenthWebViewActivity$$ViewBinder binder;

  final DoubleTenthWebViewActivity activity;

  DoubleTenthClickListener(DoubleTenthWebViewActivity$$ViewBinder binder, DoubleTenthWebViewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
