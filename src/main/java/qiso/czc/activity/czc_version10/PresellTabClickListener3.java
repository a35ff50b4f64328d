/*
 * Debounced click listener from the presell screen's view binder. Each accepted click passes the
 * clicked view to clickPageViewTabs, which decides which tab it stands for. The stored binder is
 * not read here.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PresellTabClickListener3 extends DebouncingOnClickListener {
  final PresellPrefectureActivity$$ViewBinder binder;

  final PresellPrefectureActivity activity;

  PresellTabClickListener3(PresellPrefectureActivity$$ViewBinder binder,
      PresellPrefectureActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickPageViewTabs(view);
  }
}
