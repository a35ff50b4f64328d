/*
 * Opens MyCouponActivity with argument 1, but only while the static UserFragment.isSupplierMode
 * flag is true. Otherwise the click is ignored.
 */
package qiso.czc.fragment.home;

import android.view.View;

import qiso.czc.activity.czc_version10.MyCouponActivity;

class CouponClickListener implements View.OnClickListener {
    final UserFragment fragment;

    CouponClickListener(UserFragment userFragment) {
        this.fragment = userFragment;
    }

    @Override
    public void onClick(View v) {
        if(UserFragment.isSupplierMode) {
            MyCouponActivity.start(this.fragment.getActivity(), 1);
        }

    }
}
