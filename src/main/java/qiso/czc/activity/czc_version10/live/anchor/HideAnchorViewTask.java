/*
 * Hides the anchor screen's no-Wi-Fi notice when run, which suits posting it to a handler or view.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class HideAnchorViewTask implements Runnable {
    final AnchorActivity activity;

    HideAnchorViewTask(AnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tvNoWifi.setVisibility(View.GONE);
    }
}
