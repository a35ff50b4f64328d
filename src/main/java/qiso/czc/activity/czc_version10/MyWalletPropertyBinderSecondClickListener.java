/*
 * A second debounced binder listener for the wallet assets screen that forwards the clicked view
 * to MyWalletProperty_Activity.onClick, the same target as the first listener.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 我的钱包-我的资产(点击事件)
 */

class MyWalletPropertyBinderSecondClickListener extends DebouncingOnClickListener {
    final MyWalletProperty_Activity$$ViewBinder viewBinder;
    final MyWalletProperty_Activity activity;

    MyWalletPropertyBinderSecondClickListener(MyWalletProperty_Activity$$ViewBinder myWalletProperty_Activity$$ViewBinder, MyWalletProperty_Activity myWalletProperty_Activity) {
        this.viewBinder = myWalletProperty_Activity$$ViewBinder;
        this.activity = myWalletProperty_Activity;
    }

    /**
     * The base class drops taps that arrive before its reset post runs.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
