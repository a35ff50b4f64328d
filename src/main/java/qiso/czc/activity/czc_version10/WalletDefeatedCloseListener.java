/*
 * Click listener that finishes the wallet failure activity, closing that screen on any click.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class WalletDefeatedCloseListener implements View.OnClickListener {

    final WalletDefeatedActivity activity;

    WalletDefeatedCloseListener(WalletDefeatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
