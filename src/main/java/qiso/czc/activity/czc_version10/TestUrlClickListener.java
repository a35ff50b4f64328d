/*
 * Debounced click listener from the test URL screen's view binder. Each accepted click is
 * forwarded to the activity's onClick, and the stored binder is not used.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestUrlClickListener extends DebouncingOnClickListener {
  final TestUrlActivity$$ViewBinder binder;

  final TestUrlActivity activity;

  TestUrlClickListener(TestUrlActivity$$ViewBinder binder, TestUrlActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
