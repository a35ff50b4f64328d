/*
 * Debounced click handler from the view binder that forwards a top-tab tap to
 * BusinessHomeActivity.clickTopTabs with the tapped view, so the activity decides which tab was
 * hit.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessTopTabClickListener extends DebouncingOnClickListener {
  final BusinessHomeActivity$$ViewBinder binder;
  final BusinessHomeActivity activity;

  BusinessTopTabClickListener(BusinessHomeActivity$$ViewBinder binder, BusinessHomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTopTabs(view);
  }
}
