/*
 * Starts the user collection screen whenever the bound view is clicked, using the user fragment's
 * activity as context.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.UserCollectionActivity;

class UserCollectionClickListener implements View.OnClickListener {
    final NewUserFragment fragment;

    UserCollectionClickListener( NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), UserCollectionActivity.class));
    }
}
