/*
 * Debounced click handler for page tabs that sends each accepted click to
 * TakeGoodsListActivity.clickPageViewTabs.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageTabClickListener extends DebouncingOnClickListener {
  final TakeGoodsListActivity$$ViewBinder binder;
  final TakeGoodsListActivity activity;

  PageTabClickListener(TakeGoodsListActivity$$ViewBinder binder, TakeGoodsListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickPageViewTabs(view);
  }
}
