/*
 * Debounced click handler for the pay-password edit screen that forwards the tapped view to the
 * activity's onClick; ButterKnife's base class ignores a second tap that arrives in quick
 * succession.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPasswordEditClickListener extends DebouncingOnClickListener {
  final User_Set_PayPassword_Security_EditActivity$$ViewBinder binder;

  final User_Set_PayPassword_Security_EditActivity activity;

  PayPasswordEditClickListener(User_Set_PayPassword_Security_EditActivity$$ViewBinder binder, User_Set_PayPassword_Security_EditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
