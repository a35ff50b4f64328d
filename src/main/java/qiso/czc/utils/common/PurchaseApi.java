/*
 * Submits a purchase to purchase/v3/addPurchase and routes the reply to a callback that opens the
 * order confirmation screen. Both methods send the same four parameters, with the user id read
 * from preferences, or empty if none is stored. addLivePurchase differs only in its callback,
 * which also carries the live room id, stream URL and the given userId.
 */
package qiso.czc.utils.common;

import android.content.Context;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;

import java.util.HashMap;
import java.util.Map;

import api.ApiConfig;
import qiso.czc.model.cn.SpecificationState;
import qiso.czc.service.cn.ImageLoaderApplication;

public class PurchaseApi {
    public static void addPurchase(Context context,String presell, String productList,String supplierId) {
        Map<String, String> params = new HashMap<String, String>();
        String Url = ApiConfig.baseUrl + "purchase/v3/addPurchase";
        params.put("userId", ImageLoaderApplication.getPreferences().getString("userId",""));// 用户账号
        params.put("supplierId", supplierId);
        params.put("productlist", productList);// 购买商品集合
        // presell is sent as orderPresell and is also the kind that the callback later checks,
        // where "6" means a sample order.
        params.put("orderPresell", presell);

        g request = a_2.c(Url);
        request.a(params);
        ((j) request).a(new OrderSubmitCallback(context, SpecificationState.class,context,presell));
    }

    /**
     * The userId argument is not part of the request; it only travels to the next screen as an
     * extra, while the request uses the stored id.
     */
    public static void addLivePurchase(Context context,String presell, String productList,String supplierId,String liveInfoId,String liveUrl,String userId){
        Map<String, String> params = new HashMap<String, String>();
        String Url = ApiConfig.baseUrl + "purchase/v3/addPurchase";
        params.put("userId", ImageLoaderApplication.getPreferences().getString("userId",""));// 用户账号
        params.put("supplierId", supplierId);
        params.put("productlist", productList);// 购买商品集合
        params.put("orderPresell", presell);

        g request = a_2.c(Url);
        request.a(params);
        ((j) request).a(new LiveOrderSubmitCallback(context, SpecificationState.class,context,liveInfoId,liveUrl,userId,presell));
    }
}
