/*
 * Relays debounced clicks on bound views to the password handling activity's onClick, passing the
 * view so the activity can branch on which control was tapped.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordHandlingClickListener extends DebouncingOnClickListener {
  final Password_Handling2_New_Activity$$ViewBinder binder;

  final Password_Handling2_New_Activity activity;

  PasswordHandlingClickListener(Password_Handling2_New_Activity$$ViewBinder binder, Password_Handling2_New_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
