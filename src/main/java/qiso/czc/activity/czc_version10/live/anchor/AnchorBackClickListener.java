/*
 * Routes a debounced click on the anchor screen's back control to the activity's close
 * confirmation, so leaving a live broadcast always goes through that dialog.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;

class AnchorBackClickListener extends DebouncedClickListener {
    final AnchorActivity activity;

    AnchorBackClickListener(AnchorActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    protected void onDebouncedClick(View v) {
        // Reached only through the DebouncedClickListener base, which decides when
        // onDebouncedClick runs.
        activity.confirmCloseLive();
    }
}
