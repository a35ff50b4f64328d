/*
 * Forwards each click that ButterKnife's debouncing base class accepts to
 * ProductTopFragment.onClick, passing the clicked view unchanged.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductTopClickListener extends DebouncingOnClickListener {
    final ProductTopFragment$$ViewBinder binder;
    final ProductTopFragment fragment;

    ProductTopClickListener(ProductTopFragment$$ViewBinder binder, ProductTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Reached only through the base class's onClick, after it has accepted the click.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
