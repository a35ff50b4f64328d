/*
 * Handles one page of sample goods. On refresh it clears goodsList before appending, and pageIndex
 * goes up by one for each page accepted.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.ToastHelper;

/**
 * 拿样商品的一页：刷新时先清空；加载更多没有新商品时提示到底
 */
class TakeGoodsListCallback extends ListDialogCallback<Goods> {
    final TakeGoodsListActivity activity;
    final boolean isRefresh;

    TakeGoodsListCallback(TakeGoodsListActivity activity, Context context, Class<Goods> clazz, boolean isRefresh) {
        super(context, clazz);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onAfter(List<Goods> list, Exception e) {
        // Ends the pull-to-refresh indicator after the request finishes.
        super.onAfter(list, e);
        activity.newClassicFrameLayout.refreshComplete();
    }

    @Override
    public void onSuccess(List<Goods> list, okhttp3.Call call, okhttp3.Response response) {
        if (isRefresh) {
            activity.goodsList.clear();
        } else if (list.isEmpty()) {
            ToastHelper.showLongToast("已经到底部了");
            return;
        }
        // pageIndex also advances on refresh, once for the page just shown.
        activity.pageIndex++;
        activity.goodsList.addAll(list);
        // Both adapters are notified when present, since each may be showing goodsList.
        if (activity.goodsAdapter != null) {
            activity.goodsAdapter.notifyDataSetChanged();
        }
        if (activity.listAdapter != null) {
            activity.listAdapter.notifyDataSetChanged();
        }
    }
}
