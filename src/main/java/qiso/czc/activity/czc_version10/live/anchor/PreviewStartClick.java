/*
 * Debounced start button of AnchorPreviewActivity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;
import qiso.czc.utils.common.Live.LiveMangerUtil;

class PreviewStartClick extends DebouncedClickListener {
    final AnchorPreviewActivity activity;

    PreviewStartClick(AnchorPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onDebouncedClick(View v) {
        // If IM is already logged in, the live starts at once; otherwise the IM configuration is
        // requested instead.
        if (LiveMangerUtil.getInstance().isLoginIm()) {
            activity.startLive();
        } else {
            activity.requestImConfig();
        }
    }
}
