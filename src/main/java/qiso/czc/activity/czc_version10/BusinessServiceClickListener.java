/*
 * Debounced click handler that passes the tapped view to the business home activity's
 * clickServiceMessage; ButterKnife's base class drops rapid repeat clicks.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessServiceClickListener extends DebouncingOnClickListener {
  final BusinessHomeActivity$$ViewBinder binder;

  final BusinessHomeActivity activity;

  BusinessServiceClickListener(BusinessHomeActivity$$ViewBinder binder, BusinessHomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickServiceMessage(view);
  }
}
