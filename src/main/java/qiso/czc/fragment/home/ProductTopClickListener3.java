/*
 * Sends clicks that pass ButterKnife's debounce filter to ProductTopFragment.onClick, with the
 * originating view as the argument.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductTopClickListener3 extends DebouncingOnClickListener {
    final ProductTopFragment$$ViewBinder binder;
    final ProductTopFragment fragment;

    ProductTopClickListener3(ProductTopFragment$$ViewBinder binder, ProductTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Does no handling of its own; the fragment's onClick does all the work.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
