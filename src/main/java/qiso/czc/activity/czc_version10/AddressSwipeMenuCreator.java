/*
 * Builds the swipe menu shown behind each address row: one "删除" button with a white title, whose
 * tap reaches AddressDeleteMenuListener as index 0.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Color;

import qiso.czc.customview.cn.swipelistview.SwipeMenu;
import qiso.czc.customview.cn.swipelistview.SwipeMenuCreator;
import qiso.czc.customview.cn.swipelistview.SwipeMenuItem;

class AddressSwipeMenuCreator implements SwipeMenuCreator {
  final Address_ManageActivity activity;

  AddressSwipeMenuCreator(Address_ManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void create(SwipeMenu menu) {
    SwipeMenuItem delete = new SwipeMenuItem(activity.getApplicationContext());
    delete.setBackground(R.color.hlb_home_top_listview);
    delete.setTitle("删除");
    delete.setTitleSize(18);
    delete.setTitleColor(Color.WHITE);
    // The 90 is in dp, and activity.dpToPx turns it into pixels before setWidth.
    delete.setWidth(activity.dpToPx(90));
    menu.addMenuItem(delete);
  }
}
