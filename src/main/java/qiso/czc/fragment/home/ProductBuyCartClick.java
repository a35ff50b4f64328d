/*
 * Forwards debounced clicks to ProductBuyFragment.onClick, which tells views apart itself. Butter
 * Knife's DebouncingOnClickListener ignores further clicks until its posted re-enable runs.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductBuyCartClick extends DebouncingOnClickListener {
    final ProductBuyFragment$$ViewBinder binder;
    final ProductBuyFragment fragment;

    ProductBuyCartClick(ProductBuyFragment$$ViewBinder binder, ProductBuyFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
