/*
 * Forwards each click that passes DebouncingOnClickListener's debounce to
 * NewMember_Login_Activity.onClick, which tells the bound views apart by the View it receives.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSubmitClickListener extends DebouncingOnClickListener {
    final NewMember_Login_Activity$$ViewBinder binder;
    final NewMember_Login_Activity activity;

    LoginSubmitClickListener(NewMember_Login_Activity$$ViewBinder binder, NewMember_Login_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
