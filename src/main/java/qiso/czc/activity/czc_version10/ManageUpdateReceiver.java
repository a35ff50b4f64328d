/*
 * Reloads Address_ManageActivity's address list when a broadcast arrives whose Update extra is
 * true.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 地址增改删之后重新加载地址管理列表
 */
class ManageUpdateReceiver extends BroadcastReceiver {
    final Address_ManageActivity activity;

    ManageUpdateReceiver(Address_ManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as false, so broadcasts without it leave the list untouched.
        if (intent.getBooleanExtra("Update", false)) {
            activity.loadAddresses();
        }
    }
}
