/*
 * Debounced click bridge: ButterKnife's base class drops clicks that come too quickly, and every
 * click it accepts goes to CartMainFragment.onClick.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartMainClickListener3 extends DebouncingOnClickListener {
    final CartMainFragment$$ViewBinder binder;
    final CartMainFragment fragment;

    CartMainClickListener3(CartMainFragment$$ViewBinder binder, CartMainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * The view is passed through unchanged, so the fragment's onClick sees the actual source view.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
