/*
 * Passes each accepted click to ProductBuyFragment.onClick with the clicked view.
 * DebouncingOnClickListener rejects taps that arrive before its posted re-enable has run.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductBuyQuantityClick extends DebouncingOnClickListener {
    final ProductBuyFragment$$ViewBinder binder;
    final ProductBuyFragment fragment;

    ProductBuyQuantityClick(ProductBuyFragment$$ViewBinder binder, ProductBuyFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
