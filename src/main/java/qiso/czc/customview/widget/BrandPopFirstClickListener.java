/*
 * Forwards a click on a bound view to BrandPopDialog.onClick; ButterKnife's
 * DebouncingOnClickListener drops further clicks that arrive shortly after an accepted one.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandPopFirstClickListener extends DebouncingOnClickListener {
    final BrandPopDialog$$ViewBinder binder;
    final BrandPopDialog dialog;

    BrandPopFirstClickListener(BrandPopDialog$$ViewBinder binder, BrandPopDialog dialog) {
        this.binder = binder;

        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
