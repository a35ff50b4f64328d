/*
 * Opens the sign-in screen on click, starting it through the user fragment so that the fragment's
 * activity is the context.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.SignInActivity;

class SignInClickListener implements View.OnClickListener {
    final NewUserFragment fragment;

    SignInClickListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), SignInActivity.class));
    }
}
