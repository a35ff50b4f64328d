/*
 * Forwards each click that ButterKnife's debouncing filter accepts to CartMainFragment.onClick,
 * with the clicked view as the argument.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartMainClickListener4 extends DebouncingOnClickListener {
    final CartMainFragment$$ViewBinder binder;
    final CartMainFragment fragment;

    CartMainClickListener4(CartMainFragment$$ViewBinder binder, CartMainFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Holds no logic of its own; all handling happens in the fragment's onClick.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
