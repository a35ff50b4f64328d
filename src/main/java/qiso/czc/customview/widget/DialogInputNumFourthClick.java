/*
 * Forwards debounced clicks to DialogInputNum.onClick with the clicked view, letting the dialog's
 * own onClick decide what the tap means.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogInputNumFourthClick extends DebouncingOnClickListener {
  final DialogInputNum$$ViewBinder binder;

  final DialogInputNum target;

  DialogInputNumFourthClick(DialogInputNum$$ViewBinder binder, DialogInputNum target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
