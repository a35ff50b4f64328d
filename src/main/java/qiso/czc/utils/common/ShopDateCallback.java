/*
 * On a successful response, parses the body text with Gson into a Shop_Date and reads its
 * parammap.
 */
package qiso.czc.utils.common;

import android.content.Context;

import com.google.gson.Gson;

import qiso.czc.model.cn.Shop_Date;
import api.callback.DialogStringCallback;

class ShopDateCallback extends DialogStringCallback {
    final  WeixinPayHelper  owner;

    ShopDateCallback(WeixinPayHelper owner, Context ctx) {
        super(ctx);
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        Gson gson = new Gson();
        // Gson returns null for an empty body, so the call below would then throw.
        Shop_Date shopMortgage = gson.fromJson(s, Shop_Date.class);
        shopMortgage.getParammap();
    }
}
