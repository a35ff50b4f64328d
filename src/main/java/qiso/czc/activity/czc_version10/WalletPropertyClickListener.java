/*
 * Sends each debounced click on the wallet-property screen to the activity's onClick, with the
 * clicked view as the argument.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletPropertyClickListener extends DebouncingOnClickListener {
    final MyWalletProperty_Activity$$ViewBinder v;

    final MyWalletProperty_Activity activity;

    WalletPropertyClickListener(MyWalletProperty_Activity$$ViewBinder viewBinder, final MyWalletProperty_Activity activity) {
        this.v = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Taps that land before the debounce resets never reach this call.
        activity.onClick(view);
    }
}
