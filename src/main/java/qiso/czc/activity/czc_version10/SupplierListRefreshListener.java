/*
 * Each click flips activity.canLoadMore and passes the new value to showScreenPopup, so two clicks
 * restore the original value.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class SupplierListRefreshListener implements View.OnClickListener {
  final SupplierListActivity activity;

  SupplierListRefreshListener(SupplierListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.canLoadMore = !activity.canLoadMore;
    activity.showScreenPopup(activity.canLoadMore);
  }
}
