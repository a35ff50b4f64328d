package qiso.czc.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On the "update" broadcast the user centre reloads its counts.
 */
class UserUpdateReceiver extends BroadcastReceiver {
    final UserFragment fragment;

    UserUpdateReceiver(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.currentOrderType != null) {
            fragment.loadOrderMessage(fragment.currentOrderType);
        }
    }
}
