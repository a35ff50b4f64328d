/*
 * Opens MyCouponActivity with argument 2 on every click, with no supplier check, unlike
 * CouponClickListener.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.activity.czc_version10.MyCouponActivity;

class CouponAllClickListener implements View.OnClickListener {
    final UserFragment fragment;

    CouponAllClickListener(UserFragment userFragment) {
        this.fragment = userFragment;
    }

    @Override
    public void onClick(View v) {
        MyCouponActivity.start(this.fragment.getActivity(), 2);
    }
}
