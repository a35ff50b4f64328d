/*
 * Handles the swipe-menu action on a goods row of Supplier_CommodityActivity. It records the row
 * on the activity, wraps that row's goodsId in a one-element JSON array and passes the array text
 * to addGoods with mode "one".
 */
package qiso.czc.activity.czc_version10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.customview.cn.swipelistview.SwipeMenu;
import qiso.czc.customview.cn.swipelistview.SwipeMenuListView;

/**
 * The row's swipe action "加入活动": signs this one goods up for the activity.
 */
class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final Supplier_CommodityActivity activity;

    MenuItemClickListener(Supplier_CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Stored before the request is built, so it changes even when the JSON step below fails.
        // index is ignored, so each menu item on a row acts the same.
        activity.selectedPosition = position;
        JSONArray goods = new JSONArray();
        try {
            goods.put(new JSONObject().put("goodsId", activity.goodsList.get(position).getGoodsId()));
        } catch (JSONException e) {
            // If the JSON cannot be built, addGoods is not called.
            return;
        }
        activity.addGoods(goods.toString(), "one");
    }
}
