/*
 * Handler bound to the looper of the thread that creates it. On any message it sets
 * User_SetActivity's cache size to "0K" and redraws its settings adapter.
 */
package qiso.czc.activity.czc_version10;

import android.os.Handler;
import android.os.Message;

class CacheClearHandler extends Handler {
    final User_SetActivity activity;

    CacheClearHandler(User_SetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is never read. Adapter failures are printed and swallowed.
        try {
            this.activity.cacheSize = "0K";
            this.activity.adapter.setCacheSize(this.activity.cacheSize);
            this.activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
