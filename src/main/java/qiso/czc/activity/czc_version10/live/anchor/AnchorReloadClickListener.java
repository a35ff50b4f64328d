/*
 * Hands a click to the anchor screen's close-live confirmation through the project's debounced
 * base class, which calls onDebouncedClick.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;

class AnchorReloadClickListener extends DebouncedClickListener {
    final AnchorActivity activity;

    AnchorReloadClickListener(AnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onDebouncedClick(View v) {
        activity.confirmCloseLive();
    }
}
