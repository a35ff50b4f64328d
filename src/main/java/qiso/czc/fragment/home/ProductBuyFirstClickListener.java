/*
 * Forwards clicks that DebouncingOnClickListener lets through to ProductBuyFragment.onClick, which
 * receives the clicked view to tell which one fired.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductBuyFirstClickListener extends DebouncingOnClickListener {
    final ProductBuyFragment$$ViewBinder binder;
    final ProductBuyFragment fragment;

    ProductBuyFirstClickListener(ProductBuyFragment$$ViewBinder arg0, ProductBuyFragment arg1) {
        binder = arg0;
        fragment = arg1;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
