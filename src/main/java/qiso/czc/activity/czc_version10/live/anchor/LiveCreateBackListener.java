/*
 * Finishes LiveCreateActivity when the ShareDialogs button this listener is attached to is
 * pressed; nothing else runs on that click.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import qiso.czc.utils.common.ShareDialogs;

class LiveCreateBackListener implements ShareDialogs.OnButtonClickListener {
    final LiveCreateActivity activity;

    LiveCreateBackListener(LiveCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
