/*
 * Sends debounced clicks from a view bound in CartMainFragment to that fragment's shared onClick,
 * passing along the source view.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartMainClickListener22 extends DebouncingOnClickListener {
    final CartMainFragment$$ViewBinder binder;
    final CartMainFragment fragment;

    CartMainClickListener22(CartMainFragment$$ViewBinder binder, CartMainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * The base class's onClick decides whether a click is accepted, and only then calls this
     * method.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
