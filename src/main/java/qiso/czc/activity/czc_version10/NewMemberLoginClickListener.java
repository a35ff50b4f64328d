/*
 * Debounced click handler that passes each accepted click on to NewMember_Login_Activity.onClick,
 * which decides what to do by the view's id.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewMemberLoginClickListener extends DebouncingOnClickListener {
  final NewMember_Login_Activity$$ViewBinder binder;
  final NewMember_Login_Activity activity;

  NewMemberLoginClickListener(NewMember_Login_Activity$$ViewBinder binder, NewMember_Login_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
