package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder: Butter Knife's base ignores repeat clicks until this one is handled, then
 * calls the fragment's onClick.
 */
class ProductLookMoreClickListener extends DebouncingOnClickListener {
    final ProductTopFragment$$ViewBinder binder;
    final ProductTopFragment fragment;

    ProductLookMoreClickListener(ProductTopFragment$$ViewBinder binder, ProductTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
