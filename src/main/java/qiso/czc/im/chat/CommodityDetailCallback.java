/*
 * Forwards the product details, parsed by JsonCallback into the type given at construction, to the
 * listener passed to ProductInfoLoader.fetchProductInfo.
 */
package qiso.czc.im.chat;

import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.model.cn.CommodityProductDetails;

/**
 * 商品详情回调
 */
final class CommodityDetailCallback extends JsonCallback<CommodityProductDetails> {

    final ProductInfoLoader.ProductDetailsCallback listener;

    CommodityDetailCallback(Class type, ProductInfoLoader.ProductDetailsCallback listener) {
        super(type);
        this.listener = listener;
    }

    @Override
    public void onSuccess(CommodityProductDetails commodityProductDetails, okhttp3.Call call, Response response) {
        // Passes on whatever was parsed; no null or success check is made here.
        listener.onDetailsLoaded(commodityProductDetails);
    }
}
