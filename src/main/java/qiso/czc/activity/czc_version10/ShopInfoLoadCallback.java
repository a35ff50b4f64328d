/*
 * Passes the loaded ShopInfo to the store settings screen, which owns all of the display logic.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.ShopInfo;

/**
 * 店铺信息加载
 */
class ShopInfoLoadCallback extends DialogCallback<ShopInfo> {
    final User_Set_Store_newInformationActivity activity;

    ShopInfoLoadCallback(User_Set_Store_newInformationActivity activity, Context context, Class<ShopInfo> cls) {
        super(context, cls);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopInfo shopInfo, Call call, Response response) {
        // Nothing is checked here; showShopInfo receives the parsed object exactly as it arrives.
        activity.showShopInfo(shopInfo);
    }
}
