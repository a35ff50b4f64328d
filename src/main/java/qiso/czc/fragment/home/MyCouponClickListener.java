/*
 * Opens the coupon screen from the user fragment's activity on each click, passing 2 to
 * MyCouponActivity.start.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.activity.czc_version10.MyCouponActivity;

class MyCouponClickListener implements View.OnClickListener {
    final NewUserFragment fragment;

    MyCouponClickListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MyCouponActivity.start(fragment.getActivity(), 2);
    }
}
