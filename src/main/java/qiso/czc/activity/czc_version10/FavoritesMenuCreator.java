/*
 * Builds the swipe menu for each favourites row. The menu has a single delete item with the red
 * drawable as its icon. Its width is 90 dp, turned into pixels by the activity's dp2px.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.cn.swipelistview.SwipeMenu;
import qiso.czc.customview.cn.swipelistview.SwipeMenuCreator;
import qiso.czc.customview.cn.swipelistview.SwipeMenuItem;

/**
 * Each favourite row swipes open one "删除" action.
 */
class FavoritesMenuCreator implements SwipeMenuCreator {
    final FavoritesActivity activity;

    FavoritesMenuCreator(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setIcon(R.drawable.red);
        deleteItem.setTitle("删除");
        // Going through dp2px keeps the button the same physical width on every screen density.
        deleteItem.setWidth(activity.dp2px(90));
        menu.addMenuItem(deleteItem);
    }
}
