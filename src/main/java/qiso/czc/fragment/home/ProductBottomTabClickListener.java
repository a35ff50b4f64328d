package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife debounced click that forwards to the fragment's onClick, so a rapid double tap
 * reaches onClick once.
 */
class ProductBottomTabClickListener extends DebouncingOnClickListener {
    final ProductBottomFragment$$ViewBinder binder;
    final ProductBottomFragment fragment;

    ProductBottomTabClickListener(ProductBottomFragment$$ViewBinder viewBinder, ProductBottomFragment bottomFragment) {
        this.binder = viewBinder;
        this.fragment = bottomFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
