/*
 * Butter Knife click listener for the member login screen: the base class ignores further clicks
 * until it re-enables itself, and each click it lets through goes to the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberLoginClickListener extends DebouncingOnClickListener {
    final NewMember_Login_Activity$$ViewBinder binder;
    final NewMember_Login_Activity activity;

    MemberLoginClickListener(NewMember_Login_Activity$$ViewBinder binder, NewMember_Login_Activity activity){
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
