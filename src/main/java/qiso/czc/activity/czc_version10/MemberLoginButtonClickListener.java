package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding: the debouncing base drops rapid repeat clicks, then the view goes to the
 * activity's onClick.
 */
class MemberLoginButtonClickListener extends DebouncingOnClickListener {
    final Member_Login_Activity$$ViewBinder binder;
    final Member_Login_Activity activity;

    MemberLoginButtonClickListener(Member_Login_Activity$$ViewBinder binder, Member_Login_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
    activity.onClick(view);
  }
}
