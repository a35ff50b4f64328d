/*
 * Passes each click that butterknife's DebouncingOnClickListener lets through on to
 * DialogInputNum.onClick, so rapid repeat taps reach the dialog only once.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogInputNumFirstClick extends DebouncingOnClickListener {
  final DialogInputNum$$ViewBinder binder;

  final DialogInputNum target;

  DialogInputNumFirstClick(DialogInputNum$$ViewBinder binder, DialogInputNum target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
