/*
 * Opens User_SetActivity from NewUserFragment on a click, using the fragment's activity as the
 * launch context.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.User_SetActivity;

class UserSetClickListener implements View.OnClickListener {
    final NewUserFragment fragment;

    UserSetClickListener(NewUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), User_SetActivity.class));
    }
}
