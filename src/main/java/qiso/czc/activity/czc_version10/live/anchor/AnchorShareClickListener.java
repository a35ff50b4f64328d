/*
 * Sends a debounced click on the share control to the activity's close-live confirmation, the same
 * action as the back and end buttons.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;

class AnchorShareClickListener extends DebouncedClickListener {
    final AnchorActivity activity;

    AnchorShareClickListener(AnchorActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    protected void onDebouncedClick(View v) {
        // The DebouncedClickListener base decides when this is invoked.
        activity.confirmCloseLive();
    }
}
