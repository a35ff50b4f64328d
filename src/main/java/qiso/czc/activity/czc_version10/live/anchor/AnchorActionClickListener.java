/*
 * Forwards a click on the view it is attached to into the anchor screen, which then shows its
 * live-info dialog.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class AnchorActionClickListener implements View.OnClickListener {
    final AnchorActivity activity;

    AnchorActionClickListener(AnchorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLiveInfoDialog();
    }
}
