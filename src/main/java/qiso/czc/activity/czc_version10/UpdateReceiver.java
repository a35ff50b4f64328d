/*
 * Reloads MainActivity's home tab each time the registered broadcast arrives, without reading
 * anything from the intent.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "update_Main" broadcast and reloads the home tab.
 */
class UpdateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    UpdateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshHome();
    }
}
