/*
 * Runnable that sets AnchorActivity's tvNoWifi view to GONE, so it is hidden and takes no layout
 * space.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class HideViewTask implements Runnable {
    final AnchorActivity activity;

    HideViewTask(AnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tvNoWifi.setVisibility(View.GONE);
    }
}
