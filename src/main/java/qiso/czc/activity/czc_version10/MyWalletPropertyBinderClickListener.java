/*
 * A ButterKnife debounced click listener for the wallet assets screen; each accepted click goes
 * straight to MyWalletProperty_Activity.onClick with the view that was pressed.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 我的钱包-我的资产
 */

class MyWalletPropertyBinderClickListener extends DebouncingOnClickListener {
    final MyWalletProperty_Activity$$ViewBinder viewBinder;
    final MyWalletProperty_Activity activity;

    MyWalletPropertyBinderClickListener(MyWalletProperty_Activity$$ViewBinder myWalletProperty_Activity$$ViewBinder, MyWalletProperty_Activity myWalletProperty_Activity) {
        this.viewBinder = myWalletProperty_Activity$$ViewBinder;
        this.activity = myWalletProperty_Activity;
    }

    /**
     * Runs only for clicks that pass the base class's debounce.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
