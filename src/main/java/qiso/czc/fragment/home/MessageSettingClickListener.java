/*
 * Opens User_Set_MessageActivity from MessageFragment. The intent is built on the fragment's
 * activity and started through the fragment itself, so the fragment must be attached when clicked.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.User_Set_MessageActivity;

class MessageSettingClickListener implements View.OnClickListener {
    final MessageFragment fragment;

    MessageSettingClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), User_Set_MessageActivity.class);
        fragment.startActivity(intent);
    }
}
