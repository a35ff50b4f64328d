package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife click that ignores rapid repeat taps and forwards the tapped view to
 * Member_Login_Activity.onClick.
 */
class MemberLoginClickListener2 extends DebouncingOnClickListener {
    final Member_Login_Activity$$ViewBinder binder;
    final Member_Login_Activity target;

    MemberLoginClickListener2(Member_Login_Activity$$ViewBinder binder, Member_Login_Activity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
