package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click that ignores rapid repeat taps and forwards the tapped view to
 * NewMember_Login_Activity.onClick.
 */
class MemberLoginClickListener2 extends DebouncingOnClickListener {
    final NewMember_Login_Activity$$ViewBinder binder;
    final NewMember_Login_Activity target;

    MemberLoginClickListener2(NewMember_Login_Activity$$ViewBinder binder, NewMember_Login_Activity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
