package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes clicks to the fragment's onClick after the base class debounce has dropped rapid repeats.
 */
class ProductEvaluateClickListener extends DebouncingOnClickListener {
    final ProductTopFragment$$ViewBinder binder;
    final ProductTopFragment fragment;

    ProductEvaluateClickListener(ProductTopFragment$$ViewBinder binder, ProductTopFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
