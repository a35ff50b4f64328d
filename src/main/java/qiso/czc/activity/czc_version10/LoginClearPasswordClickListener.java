/*
 * Forwards to the same activity onClick that LoginClearAccountClickListener uses. The view passed
 * in is therefore the only thing that tells the two apart in that handler.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to the activity's onClick; the debouncing base class ignores rapid repeat
 * clicks.
 */
class LoginClearPasswordClickListener extends DebouncingOnClickListener{
    final NewMember_Login_Activity$$ViewBinder binder;
    final NewMember_Login_Activity activity;
    LoginClearPasswordClickListener(
            NewMember_Login_Activity$$ViewBinder newMember_login_Activity___viewBinder,
            NewMember_Login_Activity target){
        super();
        this.binder = newMember_login_Activity___viewBinder;
        this.activity = target;
    }
    @Override
    public void doClick(View view) {
         activity.onClick(view);
    }

}
