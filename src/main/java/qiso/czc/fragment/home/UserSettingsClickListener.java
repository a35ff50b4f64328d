/*
 * Opens User_SetActivity from UserFragment on every click, with no supplier check, unlike the
 * wallet and coupon listeners.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.User_SetActivity;

class UserSettingsClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserSettingsClickListener(UserFragment userFragment) {
        this.fragment = userFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), User_SetActivity.class));
    }
}
