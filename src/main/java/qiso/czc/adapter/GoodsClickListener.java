/*
 * Opens the product page for one goods item, passing its id under the extra key Good_Id. Each
 * constructor takes the context and the goods from the adapter that created the listener. The
 * list-backed constructors look the goods up by position once, when the listener is built.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.model.cn.Goods;

/**
 * 点击商品：打开商品详情（Good_Id）
 */
class GoodsClickListener implements View.OnClickListener {
    final Context context;
    final Goods goods;

    GoodsClickListener(GoodsGridAdapter adapter, int position) {
        this.context = adapter.context;
        // The goods is captured now, so a later change to the list does not change which product
        // this click opens.
        this.goods = adapter.goodsList.get(position);
    }

    GoodsClickListener(GoodsListAdapter adapter, int position) {
        this.context = adapter.context;
        this.goods = adapter.goods.get(position);
    }

    GoodsClickListener(GoodsColumnAdapter adapter, int position) {
        this.context = adapter.context;
        this.goods = adapter.goods.get(position);
    }

    GoodsClickListener(BrandWeekly_Adapter adapter, Goods goods) {
        this.context = adapter.context;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("Good_Id", goods.getGoodsId());
        context.startActivity(intent);
    }
}
