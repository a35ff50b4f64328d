/*
 * Sends debounced tab taps to the home event shop activity's clickPageViewTabs, passing the tapped
 * view so that method can tell which tab was pressed.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeEventShopTabListener extends DebouncingOnClickListener {
  final HomeEventShopNewActivity$$ViewBinder binder;

  final HomeEventShopNewActivity activity;

  HomeEventShopTabListener(HomeEventShopNewActivity$$ViewBinder binder, HomeEventShopNewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickPageViewTabs(view);
  }
}
