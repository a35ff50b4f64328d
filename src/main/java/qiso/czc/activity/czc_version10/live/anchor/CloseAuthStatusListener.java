/*
 * Closes the anchor authorization status screen when clicked; it keeps only that screen reference
 * and does no other work.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class CloseAuthStatusListener implements View.OnClickListener {
    final LiveAnchorAuthStatusActivity activity;

    CloseAuthStatusListener(LiveAnchorAuthStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
