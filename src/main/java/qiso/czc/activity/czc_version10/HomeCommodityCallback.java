/*
 * Appends a page of commodities to the home screen's shared commodityList, then refreshes the
 * display. The sortOrder "None" builds and installs a new adapter; any other order ends the
 * pull-to-refresh and notifies the adapter that is already set.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.CommodityAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Commodity;

class HomeCommodityCallback extends ListDialogCallback<Commodity> {
    final Home_CommodityActivity activity;
    final String sortOrder;

    HomeCommodityCallback(Home_CommodityActivity activity, Context context, Class clazz, String sortOrder) {
        super(context, clazz);
        this.activity = activity;
        this.sortOrder = sortOrder;
    }

    @Override
    public void onSuccess(List<Commodity> commodities, okhttp3.Call call, okhttp3.Response response) {
        // Items are always appended and never replaced. The caller must clear commodityList before
        // a full reload.
        for (int i = 0; i < commodities.size(); i++) {
            this.activity.commodityList.add(commodities.get(i));
        }
        // "None" returns early, so refreshComplete is not called on this path. Every other value
        // requires commodityAdapter to be set already, because this path only notifies it.
        if (this.sortOrder.equals("None")) {
            this.activity.commodityAdapter = new CommodityAdapter(this.activity.context, this.activity.commodityList);
            this.activity.commodityListView.setAdapter(this.activity.commodityAdapter);
            return;
        }
        this.activity.refreshView.refreshComplete();
        this.activity.commodityAdapter.notifyDataSetChanged();
    }
}
