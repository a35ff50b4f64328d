/*
 * Opens MyCouponActivity through its static start helper with the fragment's activity and the
 * argument 1, where UserCouponClickListener passes 3.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.activity.czc_version10.MyCouponActivity;

class NewUserCouponClickListener implements View.OnClickListener {
    final NewUserFragment fragment;

    NewUserCouponClickListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyCouponActivity.start(fragment.getActivity(), 1);
    }
}
