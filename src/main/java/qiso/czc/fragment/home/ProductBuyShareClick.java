/*
 * Debounced bridge from a bound view to ProductBuyFragment.onClick. The Butter Knife base class
 * blocks clicks after one fires until its re-enable post executes.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductBuyShareClick extends DebouncingOnClickListener {
    final ProductBuyFragment$$ViewBinder binder;
    final ProductBuyFragment fragment;

    ProductBuyShareClick(ProductBuyFragment$$ViewBinder binder, ProductBuyFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
