/*
 * Opens the product page for the row at a given position of a presell goods adapter. The item is
 * read when the row is clicked, not when the listener is made.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.model.cn.Goods;
import qiso.czc.model.cn.NewSeek;

/**
 * 商品列表的一行：打开商品详情（Good_Id）
 */
class GoodsItemClickListener implements View.OnClickListener {
    final PresellGoodsAdapter adapter;
    final int position;

    GoodsItemClickListener(PresellGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Object item = adapter.getItem(position);
        // Anything that is not a Goods is cast to NewSeek.GoodsListBean, so the adapter must hold
        // only these two kinds of item.
        String goodsId = item instanceof Goods ? ((Goods) item).goodsId : ((NewSeek.GoodsListBean) item).goodsId;
        Intent intent = new Intent(adapter.context, ProductActivity.class);
        intent.putExtra("Good_Id", goodsId);
        adapter.context.startActivity(intent);
    }
}
