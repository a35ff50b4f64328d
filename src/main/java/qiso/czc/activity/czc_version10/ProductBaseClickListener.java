/*
 * Debounced ButterKnife click handler, built together with its view binder, that calls
 * ProductActivityBase's no-argument onClick whichever view was clicked.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductBaseClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ProductActivityBase$$ViewBinder binder;
    final ProductActivityBase activity;

    ProductBaseClickListener(ProductActivityBase$$ViewBinder b, ProductActivityBase act) {
        this.binder = b;
        this.activity = act;
    }

    @Override
    public void doClick(View p1) {
        activity.onClick();
    }
}
