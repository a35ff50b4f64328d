/*
 * Sends a debounced click on the end-live control to the activity's close-live confirmation.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;

class EndLiveClickListener extends DebouncedClickListener {
    final AnchorActivity activity;

    EndLiveClickListener(AnchorActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    protected void onDebouncedClick(View v) {
        // The DebouncedClickListener base decides when this is invoked.
        activity.confirmCloseLive();
    }
}
