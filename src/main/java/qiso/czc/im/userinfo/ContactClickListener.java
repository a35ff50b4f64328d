/*
 * Contact-list event handler for NimUIKit. An item click and an avatar click both open
 * UserProfileActivity for the clicked account, and a long press is ignored.
 */
package qiso.czc.im.userinfo;

import android.content.Context;

import com.netease.nim.uikit.contact.ContactEventListener;

import qiso.czc.im.contact.activity.UserProfileActivity;

final class ContactClickListener implements ContactEventListener {
    @Override
    public void onItemClick(Context context, String account) {
        UserProfileActivity.start(context, account);
    }

    @Override
    public void onItemLongClick(Context context, String account) {
    }

    @Override
    public void onAvatarClick(Context context, String account) {
        UserProfileActivity.start(context, account);
    }
}
