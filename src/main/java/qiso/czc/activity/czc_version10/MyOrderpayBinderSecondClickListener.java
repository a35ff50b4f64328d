/*
 * A second debounced binder listener for the order payment screen; it hands each clicked view
 * unchanged to MyOrderpayActivity.onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 我的订单-支付
 */

class MyOrderpayBinderSecondClickListener extends DebouncingOnClickListener {
    final MyOrderpayActivity$$ViewBinder viewBinder;
    final MyOrderpayActivity activity;

    MyOrderpayBinderSecondClickListener(MyOrderpayActivity$$ViewBinder myOrderpayActivity$$ViewBinder, MyOrderpayActivity myOrderpayActivity) {
        this.viewBinder = myOrderpayActivity$$ViewBinder;
        this.activity = myOrderpayActivity;
    }

    /**
     * Rapid repeat taps are filtered by the base class before this runs.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
