package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click binding that passes the clicked view to
 * NewMember_Login_Activity.onClick.
 */
class MemberLoginClickListener3 extends DebouncingOnClickListener {
  final NewMember_Login_Activity$$ViewBinder binder;
final NewMember_Login_Activity activity;

  MemberLoginClickListener3(NewMember_Login_Activity$$ViewBinder binder, NewMember_Login_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onClick(view);
  }
}
