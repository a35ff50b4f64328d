package qiso.czc.fragment.home;

import android.content.Context;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.utils.common.ToastHelper;

/**
 * Answer to a collect (isCollect true) or uncollect request of the product page: on success the
 * product's collect flag and the collect icon follow the new state.
 */
class ProductBuyCollectCallback extends DialogCallback<String> {
    final ProductBuyFragment fragment;
    final Context context;
    final boolean isCollect;

    ProductBuyCollectCallback(ProductBuyFragment fragment, Context context, Class<String> clazz, boolean isCollect) {
        super(context, clazz);
        this.fragment = fragment;
        this.context = context;
        this.isCollect = isCollect;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        fragment.productDetails.collect = isCollect ? "1" : "0";
        fragment.updateCollectIcon(isCollect);
        ToastHelper.showToast(context, isCollect ? "收藏成功！" : "取消收藏！");
    }
}
