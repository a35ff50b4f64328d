/*
 * Second Butter Knife debounced binding for the same screen, routing its clicked view to
 * clickPageViewTabs. Several tab views can then share one handler that tells them apart by the
 * view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeEventShopViewTabsClickListener extends DebouncingOnClickListener {
  final HomeEventShopNewActivity$$ViewBinder binder;
final HomeEventShopNewActivity activity;

  HomeEventShopViewTabsClickListener(HomeEventShopNewActivity$$ViewBinder binder, HomeEventShopNewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.clickPageViewTabs(view);
  }
}
