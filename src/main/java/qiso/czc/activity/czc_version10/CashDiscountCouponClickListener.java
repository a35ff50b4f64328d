/*
 * Click handler bound to the wallet screen: ButterKnife's DebouncingOnClickListener calls doClick,
 * which passes the tapped view unchanged to MyWalletProperty_Activity.onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks to the screen's onClick.
 */
class CashDiscountCouponClickListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the activity, but doClick reads only the activity.
     */
    final MyWalletProperty_Activity$$ViewBinder binder;
    final MyWalletProperty_Activity activity;

    CashDiscountCouponClickListener(MyWalletProperty_Activity$$ViewBinder binder, MyWalletProperty_Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
