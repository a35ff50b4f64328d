/*
 * Click listener for a BrandFragment view that passes each click to BrandFragment.onClick, which
 * tells the source views apart. The ButterKnife debouncing base filters rapid repeat clicks before
 * doClick runs.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandClickListenerOne extends DebouncingOnClickListener {
    final BrandFragment fragment;
    final BrandFragment$$ViewBinder binder;

    BrandClickListenerOne(BrandFragment$$ViewBinder binder, BrandFragment fragment1) {
        super();
        this.binder = binder;
        fragment = fragment1;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
