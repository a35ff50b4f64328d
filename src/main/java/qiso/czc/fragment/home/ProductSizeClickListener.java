package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder: a click is handled once, and repeats arriving meanwhile are ignored before
 * the fragment's onClick.
 */
class ProductSizeClickListener extends DebouncingOnClickListener {
    final ProductTopFragment$$ViewBinder binder;
    final ProductTopFragment fragment;

    ProductSizeClickListener(ProductTopFragment$$ViewBinder binder, ProductTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
