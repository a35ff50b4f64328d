/*
 * Click listener that finishes WalletDefeatedActivity whichever view was tapped, so the listener
 * can be shared by several views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class WalletDefeatedClickListener implements View.OnClickListener {
    final WalletDefeatedActivity activity;

    WalletDefeatedClickListener(WalletDefeatedActivity walletdefeatedactivity) {
        activity = walletdefeatedactivity;
    }

    @Override
	public void onClick(View view) {
        activity.finish();
    }
}
