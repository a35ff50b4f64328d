/*
 * Turns a tap on a row's swipe menu into a cancel request for that one favourite. The row's goods
 * id is wrapped in a one-element JSON array string and passed to cancelFavorites with mode "one".
 */
package qiso.czc.activity.czc_version10;

import org.json.JSONArray;

import qiso.czc.customview.cn.swipelistview.SwipeMenu;
import qiso.czc.customview.cn.swipelistview.SwipeMenuListView;

/**
 * "删除" on a swiped row removes that one favourite.
 */
class FavoritesMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final FavoritesActivity activity;

    FavoritesMenuItemClickListener(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The row position is stored on the activity before the request starts. The index argument
        // is never read, so any menu item acts as delete.
        activity.pendingPosition = position;
        JSONArray goodsIds = new JSONArray();
        goodsIds.put(activity.favorites.get(position).getGoodsId());
        activity.cancelFavorites(goodsIds.toString(), "one");
    }
}
