/*
 * Opens the product screen for the product at one row, always passing its goods id. Depending on
 * the supply type, it also passes the object id under a group-buy, seconds or activities key.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.ProductActivity;

class ProductDetailsRowClickListener implements View.OnClickListener {
    final int position;
    final ProductDetailsListAdapter adapter;


    ProductDetailsRowClickListener(ProductDetailsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, ProductActivity.class);
        // The product is read from the adapter's list at click time, so it reflects the list's
        // current entry at that position. supplyType must be non-null; types other than 3, 4 and 5
        // pass only the goods id.
        intent.putExtra("Good_Id", adapter.products.get(position).goodsId);
        if (adapter.products.get(position).supplyType.equals("3")) {
            intent.putExtra("groupBuyId", adapter.products.get(position).objectId);
        }
        if (adapter.products.get(position).supplyType.equals("4")) {
            intent.putExtra("SecondsId", adapter.products.get(position).objectId);
        }
        if (adapter.products.get(position).supplyType.equals("5")) {
            intent.putExtra("ActivitysId", adapter.products.get(position).objectId);
        }
        adapter.context.startActivity(intent);


    }
}
