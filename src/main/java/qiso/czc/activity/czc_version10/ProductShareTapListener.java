/*
 * Debounced tap listener for product screens; once the Butter Knife base class accepts a tap, the
 * activity's onClickShare handles it.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductShareTapListener extends DebouncingOnClickListener {
    final ProductActivityBase$$ViewBinder binder;
    final ProductActivityBase activity;

    ProductShareTapListener(ProductActivityBase$$ViewBinder binder, ProductActivityBase activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClickShare(view);
    }
}
