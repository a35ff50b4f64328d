/*
 * Opens MyWalletProperty_Activity only while the static UserFragment.isSupplierMode flag is true;
 * in any other state the click does nothing. This is the same gate CouponClickListener uses.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.MyWalletProperty_Activity;

class WalletClickListener implements View.OnClickListener {
    final UserFragment fragment;

    WalletClickListener(UserFragment userFragment) {
        this.fragment = userFragment;
    }

    @Override
    public void onClick(View v) {
        if(UserFragment.isSupplierMode) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), MyWalletProperty_Activity.class));
        }

    }
}
