/*
 * Closes the blacklist screen when the view it is attached to is clicked, and does nothing else.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class BlackListCloseListener implements View.OnClickListener {
    final LiveBlackListActivity activity;

    BlackListCloseListener(LiveBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
