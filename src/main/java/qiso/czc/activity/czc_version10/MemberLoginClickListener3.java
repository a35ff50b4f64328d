package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click binding that passes the clicked view to
 * Member_Login_Activity.onClick.
 */
class MemberLoginClickListener3 extends DebouncingOnClickListener {
  final Member_Login_Activity$$ViewBinder binder;
final Member_Login_Activity activity;

  MemberLoginClickListener3(Member_Login_Activity$$ViewBinder binder, Member_Login_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.onClick(view);
  }
}
