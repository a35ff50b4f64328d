/*
 * Debounced click handler on the third registration step that calls the activity's uploadBtn with
 * the tapped view; the base class suppresses quick repeat taps.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadButtonClickListener extends DebouncingOnClickListener {
  final NewRegisterThreeActivity$$ViewBinder binder;

  final NewRegisterThreeActivity activity;

  UploadButtonClickListener(NewRegisterThreeActivity$$ViewBinder binder, NewRegisterThreeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.uploadBtn(view);
  }
}
