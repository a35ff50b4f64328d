/*
 * Handles one page of goods for the list fragment. It reports an empty page, appends the goods to
 * the current tab's list, ends loading according to sortOrder, and sends a "search" broadcast when
 * the source is "categoryName".
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class ListGoodsPageCallback extends ListDialogCallback<Goods> {
    final List_GoodsActivity.List_Goods_Fragment fragment;
    final String sortOrder;
    final String source;

    ListGoodsPageCallback(List_GoodsActivity.List_Goods_Fragment fragment, Context activity, Class clazz, String sortOrder, String source) {
        super(activity, clazz);
        this.fragment = fragment;
        this.sortOrder = sortOrder;
        this.source = source;
    }

    @Override
    public void onSuccess(List<Goods> goods, okhttp3.Call call, okhttp3.Response response) {
        DebugLog.logError("qq", "fffffffffffffffffffffffff");
        // A non-empty page needs no notice. An empty page with "Up" ends the refresh and shows a
        // toast; any other empty page shows the empty view.
        if (goods.size() > 0 && goods != null) {
        } else if ("Up".equals(this.sortOrder)) {
            this.fragment.refreshView.refreshComplete();
            ToastHelper.showToast(this.fragment.getActivity(), "没有更多数据！");
        } else {
            this.fragment.showEmptyView();
        }
        int i = 0;
        while (i < goods.size()) {
            Log.i("GoodsGoods", "GoodsGoods=" + goods);
            // tabIndex chooses which list receives the goods. An index other than 0, 1 or 2 adds
            // the page to none of them.
            if (this.fragment.tabIndex == 0) {
                this.fragment.firstTabGoods.add(goods.get(i));
            }
            if (this.fragment.tabIndex == 1) {
                this.fragment.secondTabGoods.add(goods.get(i));
            }
            if (this.fragment.tabIndex == 2) {
                this.fragment.thirdTabGoods.add(goods.get(i));
            }
            i++;
        }
        int i2 = -1;
        // sortOrder maps to a case: "Down" gives 1, "Up" gives 2, "None" gives 0, and anything
        // else gives -1. The string switch requires a non-null sortOrder.
        switch (this.sortOrder) {
            case "Down":
                i2 = 1;
                break;
            case "Up":
                i2 = 2;
                break;
            case "None":
                i2 = 0;
                break;
        }
        // "Down" and "Up" both call finishLoading(2), and "None" calls finishLoading(1). An
        // unknown order calls neither.
        switch (i2) {
            case 2:
                this.fragment.finishLoading(2);
                break;
            case 1:
                this.fragment.finishLoading(2);
                break;
            case 0:
                this.fragment.finishLoading(1);
                break;
        }
        if ("categoryName".equals(this.source)) {
            Intent intent = new Intent();
            intent.setAction("search");
            this.fragment.context.sendBroadcast(intent);
        }
    }
}
