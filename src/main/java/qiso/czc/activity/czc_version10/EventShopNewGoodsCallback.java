/*
 * Replaces the new event shop's goods with the latest response.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.adapter.EventShopGoodsAdapter;
import qiso.czc.model.cn.FactoryGoods;

/**
 * 新版活动专场的商品：替换当前列表
 */
class EventShopNewGoodsCallback extends ListDialogCallback<FactoryGoods> {
    final HomeEventShopNewActivity activity;

    EventShopNewGoodsCallback(HomeEventShopNewActivity activity, Context context, Class<FactoryGoods> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<FactoryGoods> list, okhttp3.Call call, okhttp3.Response response) {
        // Clearing and refilling keeps the same list object the adapter holds, so
        // notifyDataSetChanged shows the new items.
        activity.goodsList.clear();
        activity.goodsList.addAll(list);
        if (activity.adapter == null) {
            // This always uses the home-recommend layout, whatever columnCount is; columnCount is
            // still passed to the adapter.
            activity.adapter = new EventShopGoodsAdapter(R.layout.gridview_item_homerecommend, activity.columnCount, activity.goodsList, "1");
            activity.gridView.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
