/*
 * Click listener that closes the shield-word manager screen by finishing its activity.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LiveShieldWordManagerActivity activity;

    BackClickListener(LiveShieldWordManagerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
