/*
 * Fills the loader's category list from a JSON list response and wires it into the loader's list
 * view. It selects the first row and installs the click listener only once data has arrived.
 */
package qiso.czc.utils.common;

import java.util.List;

import api.callback.JsonListCallback;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.QualityListAdapter;
import qiso.czc.model.cn.NewGoodsData;

class GoodsQualityCallback extends JsonListCallback<NewGoodsData> {
    final GoodsQualityLoader owner;

    GoodsQualityCallback(
            GoodsQualityLoader goodsQualityLoader, Class<NewGoodsData> clazz) {
        super(clazz);
        this.owner = goodsQualityLoader;
    }

    @Override
    public void onSuccess(List<NewGoodsData> response, okhttp3.Call call,
                               okhttp3.Response response1) {
        DebugLog.logError("dssadsdad", response.size());
        // Items are appended, so the list has to be reset before each load; loadGoods does that.
        for (int i = 0; i < response.size(); i++) {
            owner.goodsList.add(response.get(i));
        }
        // Each successful response builds a new adapter over the shared goodsList, replacing any
        // earlier one.
        owner.adapter = new QualityListAdapter(
                owner.context, R.layout.activity_supplier_list_business_item,
                owner.goodsList);
        // 添加商品分类item到listView
        owner.listView.setAdapter(owner.adapter);
        // 设置选中项
        owner.adapter.setSelectedPosition(0);//默认选中第一项
        owner.adapter.notifyDataSetChanged();

        owner.listView.setOnItemClickListener(new GoodsItemClickListener(this));
    }
}
