/*
 * Butter Knife debounced click listener for product screens; each accepted click is passed with
 * its view to the activity's onClickShare handler.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductShareClickListener extends DebouncingOnClickListener {
    final ProductActivityBase$$ViewBinder binder;
    final ProductActivityBase activity;

    ProductShareClickListener(ProductActivityBase$$ViewBinder binder, ProductActivityBase activity){
        this.binder=binder;
        this.activity=activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClickShare(view);
    }
}
