/*
 * Turns the new-goods reply into a list for BusinessHomeActivity.onGoodsLoaded, passing
 * refreshType through unchanged.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.ArrayList;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.model.cn.CompanyNewBean;

/**
 * Goods of the shop page's "new" tab; they are shown like the other tabs' goods.
 */
class BusinessNewGoodsCallback extends DialogCallback<CompanyNewBean> {
    final BusinessHomeActivity activity;
    final String refreshType;

    BusinessNewGoodsCallback(BusinessHomeActivity activity, Context context, Class<CompanyNewBean> clazz, String refreshType) {
        super(context, clazz);
        this.activity = activity;
        this.refreshType = refreshType;
    }

    @Override
    public void onSuccess(CompanyNewBean bean, Call call, Response response) {
        // A null reply or a null goodsList becomes an empty list, so onGoodsLoaded never gets null
        // from here.
        activity.onGoodsLoaded(refreshType, bean == null || bean.goodsList == null ? new ArrayList<qiso.czc.model.cn.Goods>() : bean.goodsList);
    }
}
