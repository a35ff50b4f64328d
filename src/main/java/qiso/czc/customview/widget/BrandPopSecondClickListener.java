/*
 * Passes a click on its bound view to BrandPopDialog.onClick, while ButterKnife's
 * DebouncingOnClickListener ignores repeat clicks that follow quickly after an accepted one.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandPopSecondClickListener extends DebouncingOnClickListener {
    final BrandPopDialog$$ViewBinder binder;
    final BrandPopDialog dialog;

    BrandPopSecondClickListener(BrandPopDialog$$ViewBinder binder, BrandPopDialog dialog) {
        this.binder = binder;

        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
