/*
 * Opens MyCouponActivity for UserFragment through the static start helper, passing the fragment's
 * activity and 3, where NewUserCouponClickListener passes 1.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.activity.czc_version10.MyCouponActivity;

class UserCouponClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserCouponClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyCouponActivity.start(fragment.getActivity(), 3);
    }
}
