/*
 * Debounced click bridge for a view bound in ProductTopFragment; every accepted click is handed to
 * the fragment's shared onClick.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductTopClickListener2 extends DebouncingOnClickListener {
    final ProductTopFragment$$ViewBinder binder;
    final ProductTopFragment fragment;

    ProductTopClickListener2(ProductTopFragment$$ViewBinder binder, ProductTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * The source view is passed on so the fragment's single onClick receives it.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
