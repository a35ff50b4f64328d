/*
 * Receiver created with the network failure screen; any broadcast it gets closes that screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络恢复的广播（"NetWorkFailActivity"）：关闭断网页
 */
class NetWorkFailReceiver extends BroadcastReceiver {
    final NetWorkFailActivity activity;

    NetWorkFailReceiver(NetWorkFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are not read.
        activity.finish();
    }
}
