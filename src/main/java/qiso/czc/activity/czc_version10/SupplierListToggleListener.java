/*
 * Each click flips activity.canLoadMore and passes it to showMainBusinessPopup;
 * SupplierListRefreshListener shares the same flag.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class SupplierListToggleListener implements View.OnClickListener {
  final SupplierListActivity activity;

  SupplierListToggleListener(SupplierListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.canLoadMore = !activity.canLoadMore;
    activity.showMainBusinessPopup(activity.canLoadMore);
  }
}
