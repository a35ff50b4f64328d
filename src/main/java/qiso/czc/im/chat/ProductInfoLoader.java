/*
 * Loads one product's details by posting only userId and goodsId, without the public parameters
 * the chat requests add. The result comes back through a one-method listener interface.
 */
package qiso.czc.im.chat;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.model.cn.CommodityProductDetails;
import qiso.czc.utils.common.AppConfig;

/**
 * 商品信息加载器
 */
public class ProductInfoLoader {

    /**
     * Sends userId and goodsId to goods/v3/getProductInfo under AppConfig.apiBaseUrl; the parsed
     * CommodityProductDetails goes to listener.
     */
    public static void fetchProductInfo(String userId, String goodsId, ProductDetailsCallback listener) {
        // The base here is AppConfig.apiBaseUrl, not the ApiConfig.baseUrl that the chat and
        // friend endpoints use.
        String apiUrl = AppConfig.apiBaseUrl + "goods/v3/getProductInfo";
        Map<String,String> map=new HashMap<>();
        map.put("userId",userId);
        map.put("goodsId",goodsId);
        c.b.a.e.g builder = c.b.a.a_2.c(apiUrl);
        builder.a(map);
        ((c.b.a.e.j) builder).a(new CommodityDetailCallback(CommodityProductDetails.class, listener));
    }

    /**
     * Implemented by callers; CommodityDetailCallback calls it once for each successful response.
     */
    public  interface ProductDetailsCallback {
        void onDetailsLoaded(CommodityProductDetails details);
    }
}
