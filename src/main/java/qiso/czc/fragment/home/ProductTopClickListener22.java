/*
 * Sends debounced clicks on a product top view to ProductTopFragment.onClick, so rapid repeat taps
 * do not each reach the fragment.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductTopClickListener22 extends DebouncingOnClickListener {
    final ProductTopFragment$$ViewBinder binder;
    final ProductTopFragment fragment;

    ProductTopClickListener22(ProductTopFragment$$ViewBinder binder, ProductTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment receives the clicked view itself and decides what to do with it.
        fragment.onClick(view);
    }
}
