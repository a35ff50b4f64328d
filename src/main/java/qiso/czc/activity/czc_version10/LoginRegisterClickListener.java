/*
 * Butter Knife click binding for the login page. DebouncingOnClickListener suppresses rapid repeat
 * clicks and sends the rest to the activity's onClick, and the view binder is held alongside the
 * activity.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {
    final NewMember_Login_Activity$$ViewBinder binder;
    final NewMember_Login_Activity activity;

    LoginRegisterClickListener(NewMember_Login_Activity$$ViewBinder NewMember_Login_Activity$$viewbinder, NewMember_Login_Activity activity) {
        binder = NewMember_Login_Activity$$viewbinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
