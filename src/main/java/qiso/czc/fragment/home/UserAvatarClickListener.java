/*
 * When the "userLoading" preference is true, opens the message center, hides the passed image view
 * and cancels chat notifications. Otherwise it opens the login screen.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import qiso.czc.activity.czc_version10.NewMember_Login_Activity;
import qiso.czc.im.ui.activity.MessageCenterActivity;
import qiso.czc.utils.common.NotificationHelper;

class UserAvatarClickListener implements View.OnClickListener {
    final UserFragment fragment;
    /**
     * The image view hidden on click; it is held separately from the clicked view v.
     */
    final ImageView avatarView;

    UserAvatarClickListener(UserFragment userFragment, ImageView imageView) {
        this.fragment = userFragment;
        this.avatarView = imageView;
    }

    @Override
    public void onClick(View v) {
        // A missing "userLoading" key counts as false, so the login screen opens.
        if(this.fragment.preferences.getBoolean("userLoading", false)) {
            MessageCenterActivity.start(this.fragment.getActivity());
            this.avatarView.setVisibility(View.GONE);
            NotificationHelper.cancelChatNotification(this.fragment.getActivity());
        } else {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), NewMember_Login_Activity.class));
        }

    }
}
