/*
 * Passes debounced clicks from a cart screen view on to CartMainFragment.onClick, so repeated
 * quick taps reach the fragment once.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartMainClickListener32 extends DebouncingOnClickListener {
    final CartMainFragment$$ViewBinder binder;
    final CartMainFragment fragment;

    CartMainClickListener32(CartMainFragment$$ViewBinder binder, CartMainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Any logic for this click lives in the fragment; this class only routes the event to it.
        fragment.onClick(view);
    }
}
