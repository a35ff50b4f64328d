/*
 * Starts ProductActivity with the goodsId captured at construction under the "Good_Id" extra,
 * using the context it was built with, so each click opens the same commodity.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.ProductActivity;

/**
 * Opens the product page of one commodity.
 */
class CommodityClickListener implements View.OnClickListener {
    final Context context;
    final String goodsId;

    CommodityClickListener(Context context, String goodsId) {
        this.context = context;
        this.goodsId = goodsId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ProductActivity.class);
        intent.putExtra("Good_Id", goodsId);
        context.startActivity(intent);
    }
}
