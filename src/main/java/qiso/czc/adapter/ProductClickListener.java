/*
 * Handles a tap on a brand row by opening ProductActivity for the first product of the brand at
 * the stored position. The goods id is always passed as Good_Id. When that product's supplyType is
 * 3, 4 or 5, its objectId is also added under groupBuyId, SecondsId or ActivitysId respectively;
 * any other supplyType adds nothing more.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.model.cn.BrandFingerpost;

class ProductClickListener implements View.OnClickListener {

    /**
     * Index into the adapter's brandList, fixed when the listener is built; the brand at that
     * index must have at least one product, since products.get(0) is read on every tap.
     */
    final int position;
    final BrandFingerpostAdapter adapter;

    ProductClickListener(BrandFingerpostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, ProductActivity.class);
        intent.putExtra("Good_Id",
                ((BrandFingerpost) adapter.brandList.get(position)).products.get(0).getGoodsId());
        if (((BrandFingerpost) adapter.brandList.get(position)).products.get(0).getSupplyType().equals("3")) {
            intent.putExtra("groupBuyId", ((BrandFingerpost) adapter.brandList.get(position)).products.get(0).getObjectId());
        }
        if (((BrandFingerpost) adapter.brandList.get(position)).products.get(0).getSupplyType().equals("4")) {
            intent.putExtra("SecondsId", ((BrandFingerpost) adapter.brandList.get(position)).products.get(0).getObjectId());
        }
        if (((BrandFingerpost) adapter.brandList.get(position)).products.get(0).getSupplyType().equals("5")) {
            intent.putExtra("ActivitysId", ((BrandFingerpost) adapter.brandList.get(position)).products.get(0).getObjectId());
        }
        adapter.context.startActivity(intent);
    }
}
