/*
 * Click listener that finishes the wallet success activity, closing that screen on any click.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class WalletSucceedCloseListener implements View.OnClickListener {

    final WalletSucceedActivity activity;

    WalletSucceedCloseListener(WalletSucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
