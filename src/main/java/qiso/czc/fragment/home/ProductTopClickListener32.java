/*
 * Relays a debounced click from one product top view to ProductTopFragment.onClick, which does all
 * the handling.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductTopClickListener32 extends DebouncingOnClickListener {
    final ProductTopFragment$$ViewBinder binder;
    final ProductTopFragment fragment;

    ProductTopClickListener32(ProductTopFragment$$ViewBinder binder, ProductTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed over as it is, so the fragment's shared handler must tell it
        // apart from other views.
        fragment.onClick(view);
    }
}
