/*
 * Debounced click handler that passes each accepted click on to MyProperty_Activity.onClick, which
 * decides what to do by the view's id.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyPropertyClickListener extends DebouncingOnClickListener {
  final MyProperty_Activity$$ViewBinder binder;
  final MyProperty_Activity activity;

  MyPropertyClickListener(MyProperty_Activity$$ViewBinder binder, MyProperty_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
