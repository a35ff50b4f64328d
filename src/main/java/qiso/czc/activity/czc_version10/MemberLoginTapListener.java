package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberLoginTapListener extends DebouncingOnClickListener {
    final Member_Login_Activity$$ViewBinder binder;
    final Member_Login_Activity activity;

     MemberLoginTapListener(Member_Login_Activity$$ViewBinder binder, Member_Login_Activity activity){
        this.binder=binder;
         this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
