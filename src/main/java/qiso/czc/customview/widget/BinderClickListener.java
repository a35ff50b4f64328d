/*
 * Routes a click on a bound view to CouponPreferentialDialog.onClick(), ignoring which view was
 * clicked.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BinderClickListener extends DebouncingOnClickListener {
    final CouponPreferentialDialog$$ViewBinder binder;
    final CouponPreferentialDialog dialog;

    BinderClickListener(CouponPreferentialDialog$$ViewBinder couponPreferentialDialog$$ViewBinder, CouponPreferentialDialog couponPreferentialDialog) {
        this.binder = couponPreferentialDialog$$ViewBinder;
        this.dialog = couponPreferentialDialog;
    }

    /**
     * Reached through ButterKnife's DebouncingOnClickListener, which drops repeated clicks that
     * arrive before it re-enables itself.
     */
    @Override
    public void doClick(View p) {
        dialog.onClick();
    }
}
