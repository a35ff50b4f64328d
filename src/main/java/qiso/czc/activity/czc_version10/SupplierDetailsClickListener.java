/*
 * Relays debounced clicks on bound supplier details views to the activity's onClick, passing the
 * view so the activity can branch on which one was tapped.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierDetailsClickListener extends DebouncingOnClickListener {
  final SupplierForDetailsActivity$$ViewBinder binder;

  final SupplierForDetailsActivity activity;

  SupplierDetailsClickListener(SupplierForDetailsActivity$$ViewBinder binder, SupplierForDetailsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
