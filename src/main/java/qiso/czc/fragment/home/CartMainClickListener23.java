/*
 * Forwards each debounced click on a cart screen view to the owning CartMainFragment's onClick,
 * which then handles the clicked view.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartMainClickListener23 extends DebouncingOnClickListener {
    final CartMainFragment$$ViewBinder binder;
    final CartMainFragment fragment;

    CartMainClickListener23(CartMainFragment$$ViewBinder binder, CartMainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged, so the fragment's handler has to work out which view
        // was clicked.
        fragment.onClick(view);
    }
}
