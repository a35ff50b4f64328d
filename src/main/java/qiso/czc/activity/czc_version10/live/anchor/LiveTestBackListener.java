/*
 * Closes LiveTestActivity when its back view is clicked; there is no debouncing, so every click
 * calls finish.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class LiveTestBackListener implements View.OnClickListener {
    final LiveTestActivity activity;

    LiveTestBackListener(LiveTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
