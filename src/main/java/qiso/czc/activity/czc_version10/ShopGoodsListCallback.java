/*
 * Appends a fetched page of goods to the shop activity's goodsList and refreshes the grid
 * according to loadMode, which is fixed when the callback is created.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import qiso.czc.adapter.GoodsGridAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Goods;

class ShopGoodsListCallback extends ListDialogCallback<Goods> {
    private final Product_details_Shop_GoodsActivity goodsActivity;
    private final String loadMode;

    ShopGoodsListCallback(Product_details_Shop_GoodsActivity goodsActivity, Context context, Class<Goods> clazz, String loadMode) {
        super(context, clazz);
        this.goodsActivity = goodsActivity;
        this.loadMode = loadMode;
    }

    @Override
    public void onSuccess(List<Goods> datas, okhttp3.Call call, okhttp3.Response response) {
        // Items are only appended, never replaced, so a fresh listing needs goodsList cleared
        // before the request.
        for (int i = 0; i < datas.size(); i++) {
            this.goodsActivity.goodsList.add(datas.get(i));
        }
        // "None" builds a new GoodsGridAdapter around the shared list and attaches it to the grid.
        // "Down" reuses the existing adapter, notifies it and ends the refresh animation, so an
        // adapter must already exist. Any other mode only appends the data.
        if (loadMode.equals("None")) {
            this.goodsActivity.goodsAdapter = new GoodsGridAdapter(this.goodsActivity.context, R.layout.gridview_item_homerecommend, this.goodsActivity.goodsList, this.goodsActivity.imageLoader);
            this.goodsActivity.goodsGridView.setAdapter(this.goodsActivity.goodsAdapter);
        } else if (loadMode.equals("Down")) {
            this.goodsActivity.goodsAdapter.notifyDataSetChanged();
            this.goodsActivity.refreshView.onRefreshComplete();
        }
    }
}
