/*
 * A ButterKnife debounced click listener that hands the clicked view to
 * MyOrderpayActivity.onClick, so the activity handles the click.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 我的订单-支付
 */

class MyOrderpayBinderClickListener extends DebouncingOnClickListener {
    final MyOrderpayActivity$$ViewBinder viewBinder;
    final MyOrderpayActivity activity;

    MyOrderpayBinderClickListener(MyOrderpayActivity$$ViewBinder myOrderpayActivity$$ViewBinder, MyOrderpayActivity myOrderpayActivity) {
        this.viewBinder = myOrderpayActivity$$ViewBinder;
        this.activity = myOrderpayActivity;
    }

    /**
     * DebouncingOnClickListener calls doClick only if no other debounced click ran since its reset
     * post, so a quick double tap reaches the activity once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
