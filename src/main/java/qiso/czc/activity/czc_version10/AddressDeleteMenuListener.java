/*
 * Handles taps on swipe-menu buttons in the address list and deletes the address of the tapped row
 * through the activity.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.cn.swipelistview.SwipeMenu;
import qiso.czc.customview.cn.swipelistview.SwipeMenuListView;

class AddressDeleteMenuListener implements SwipeMenuListView.OnMenuItemClickListener {
  final Address_ManageActivity activity;

  AddressDeleteMenuListener(Address_ManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMenuItemClick(int position, SwipeMenu menu, int index) {
    switch (index) {
      case 0: {
        // Only button index 0 acts, which matches the single delete item that
        // AddressSwipeMenuCreator adds; position indexes activity.addresses.
        String id = activity.addresses.get(position).getId();
        activity.deleteAddress(id);
      }
    }

  }
}
