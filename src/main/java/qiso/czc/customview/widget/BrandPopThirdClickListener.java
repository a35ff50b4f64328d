/*
 * Sends a click on its bound view on to BrandPopDialog.onClick; repeat clicks that come soon after
 * an accepted one are dropped by ButterKnife's DebouncingOnClickListener.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandPopThirdClickListener extends DebouncingOnClickListener {
    final BrandPopDialog$$ViewBinder binder;
    final BrandPopDialog dialog;

    BrandPopThirdClickListener(BrandPopDialog$$ViewBinder binder, BrandPopDialog dialog) {
        this.binder = binder;

        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
