package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife debounced click that forwards to the fragment's onClick, so a rapid double tap
 * reaches onClick once.
 */
class ProductBuyServiceClickListener extends DebouncingOnClickListener {
    final ProductBuyFragment$$ViewBinder binder;
    final ProductBuyFragment fragment;

    ProductBuyServiceClickListener(ProductBuyFragment$$ViewBinder viewBinder, ProductBuyFragment buyFragment) {
        this.binder = viewBinder;
        this.fragment = buyFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
