/*
 * Sends a click to the message centre when the user fragment's preferences mark the user as logged
 * in, and to the login screen otherwise.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.NewMember_Login_Activity;
import qiso.czc.im.ui.activity.MessageCenterActivity;

class UserLoginClickListener implements View.OnClickListener {
    final NewUserFragment fragment;

    UserLoginClickListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The userLoading flag defaults to false, so when the flag is missing the click goes to
        // the login screen.
        if(this.fragment.prefs.getBoolean("userLoading", false)) {
            MessageCenterActivity.start(fragment.getActivity());
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), NewMember_Login_Activity.class));
        }

    }
}
