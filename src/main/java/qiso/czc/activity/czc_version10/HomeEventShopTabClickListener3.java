/*
 * Debounced click handler from the view binder that passes the tapped view to
 * Home_EventShopActivity.clickPageViewTabs, so the activity decides which pager tab was chosen.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeEventShopTabClickListener3 extends DebouncingOnClickListener {
  final Home_EventShopActivity$$ViewBinder binder;
  final Home_EventShopActivity activity;

  HomeEventShopTabClickListener3(Home_EventShopActivity$$ViewBinder binder, Home_EventShopActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickPageViewTabs(view);
  }
}
