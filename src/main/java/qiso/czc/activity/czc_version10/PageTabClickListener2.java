/*
 * Debounced click listener that forwards each accepted tab click to
 * PresellPrefectureActivity.clickPageViewTabs with the clicked view.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageTabClickListener2 extends DebouncingOnClickListener {
  final PresellPrefectureActivity$$ViewBinder binder;
  final PresellPrefectureActivity activity;

  PageTabClickListener2(PresellPrefectureActivity$$ViewBinder binder, PresellPrefectureActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(
       View view
  ) {
    // The base class drops repeat taps that arrive before its debounce resets.
    activity.clickPageViewTabs(view);
  }
}
