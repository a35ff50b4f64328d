/*
 * Appends one page of event goods to the activity's goods list and ends the pull indicator
 * afterwards.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.adapter.EventShopGoodsAdapter;
import qiso.czc.model.cn.FactoryGoods;
import qiso.czc.utils.common.ToastHelper;

/**
 * 活动专场的商品一页：接在 goods 后面；上拉（"Up"）没有新商品时提示
 */
class EventShopGoodsCallback extends ListDialogCallback<FactoryGoods> {
    final Home_EventShopActivity activity;
    final String hiddenFlag;

    EventShopGoodsCallback(Home_EventShopActivity activity, Context context, Class<FactoryGoods> clazz, String hiddenFlag) {
        super(context, clazz);
        this.activity = activity;
        this.hiddenFlag = hiddenFlag;
    }

    @Override
    public void onAfter(List<FactoryGoods> list, Exception e) {
        super.onAfter(list, e);
        // Ends the pull-to-refresh indicator once the request is over.
        activity.scrollView.onRefreshComplete();
    }

    @Override
    public void onSuccess(List<FactoryGoods> list, okhttp3.Call call, okhttp3.Response response) {
        // Only an empty Up page gets the toast. Nothing here clears goods;
        // EventShopRefreshListener clears it before a Down load.
        if ("Up".equals(hiddenFlag) && list.size() == 0) {
            ToastHelper.showToast(activity.context, "没有更多数据！");
        }
        activity.goods.addAll(list);
        if (activity.goodsAdapter == null) {
            // Two columns use the home-recommend grid item, and any other count uses the list
            // item. The layout is fixed when the adapter is first built.
            activity.goodsAdapter = new EventShopGoodsAdapter(activity.columnCount == 2 ? R.layout.gridview_item_homerecommend : R.layout.gridview_item_listgoods,
                    activity.columnCount, activity.goods, "1");
            activity.gridView.setAdapter(activity.goodsAdapter);
        } else {
            // Later pages only notify the adapter, which holds the same goods list.
            activity.goodsAdapter.notifyDataSetChanged();
        }
    }
}
