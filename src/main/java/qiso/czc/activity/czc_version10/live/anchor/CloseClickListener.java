/*
 * Closes LiveInfoCardActivity when the attached view is clicked, by calling finish on the activity
 * it holds.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final LiveInfoCardActivity activity;

    CloseClickListener(LiveInfoCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
