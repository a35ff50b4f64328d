/*
 * Debounced handler for the wallet property screen that, like MyWalletPropertyClickListener,
 * forwards the clicked view to the activity's onClick.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletPropertyBinderClickListener extends DebouncingOnClickListener {
  final MyWalletProperty_Activity$$ViewBinder binder;

  final MyWalletProperty_Activity activity;

  WalletPropertyBinderClickListener(MyWalletProperty_Activity$$ViewBinder binder, MyWalletProperty_Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
