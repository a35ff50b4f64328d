/*
 * Debounced click listener from the login view binder. Each click that DebouncingOnClickListener
 * lets through goes to the login activity's onClick with the same view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBinderClickListener extends DebouncingOnClickListener {
    final NewMember_Login_Activity$$ViewBinder binder;
    final NewMember_Login_Activity activity;
    LoginBinderClickListener(NewMember_Login_Activity$$ViewBinder viewBinder, NewMember_Login_Activity loginActivity) {
        this.binder = viewBinder;
        this.activity = loginActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
