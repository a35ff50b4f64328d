/*
 * Passes clicks let through by DebouncingOnClickListener on to ProductBuyFragment.onClick, which
 * gets the clicked view and so can tell the sources apart.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductBuySecondClickListener extends DebouncingOnClickListener {
    final ProductBuyFragment$$ViewBinder binder;
    final ProductBuyFragment fragment;

    ProductBuySecondClickListener(ProductBuyFragment$$ViewBinder arg0, ProductBuyFragment arg1) {

        super();
        binder = arg0;
        fragment = arg1;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
