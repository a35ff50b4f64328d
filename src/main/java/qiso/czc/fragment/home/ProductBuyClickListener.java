/*
 * Forwards a debounced click to ProductBuyFragment.onClick. The binder it holds is stored but not
 * used by doClick.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductBuyClickListener
    extends DebouncingOnClickListener {
  final ProductBuyFragment$$ViewBinder binder;

  final ProductBuyFragment fragment;

  ProductBuyClickListener(ProductBuyFragment$$ViewBinder binder, ProductBuyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View v) {
    fragment.onClick(v);
  }
}
