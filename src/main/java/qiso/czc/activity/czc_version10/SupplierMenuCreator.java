/*
 * Gives each swipe row of the supplier commodity list one menu item titled 加入活动, with the red
 * drawable as its icon. Its width is 90 dp converted to pixels by the activity, and its height is
 * a fixed 15. The item id is set to that same pixel value, so it varies with screen density.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.cn.swipelistview.SwipeMenu;
import qiso.czc.customview.cn.swipelistview.SwipeMenuCreator;
import qiso.czc.customview.cn.swipelistview.SwipeMenuItem;

class SupplierMenuCreator implements SwipeMenuCreator {
    final Supplier_CommodityActivity activity;

    SupplierMenuCreator(Supplier_CommodityActivity supplier_CommodityActivity) {
        this.activity = supplier_CommodityActivity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity.getApplicationContext());
        deleteItem.setIcon(R.drawable.red);
        deleteItem.setTitle("加入活动");
        deleteItem.setHeight(15);
        deleteItem.setWidth(this.activity.dp2px(90));
        deleteItem.setItemId(this.activity.dp2px(90));
        menu.addMenuItem(deleteItem);
    }
}
