/*
 * Debounced click handler on the password reset screen that hands the tapped view to the
 * activity's onClick; ButterKnife's base class filters rapid repeat taps.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetGetCodeClickListener extends DebouncingOnClickListener {
  final Password_Handling_New_Activity$$ViewBinder binder;

  final Password_Handling_New_Activity activity;

  ResetGetCodeClickListener(Password_Handling_New_Activity$$ViewBinder binder, Password_Handling_New_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
