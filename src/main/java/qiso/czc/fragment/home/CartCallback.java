/*
 * Runs after goods are moved to favourites. On success it toasts and posts RefreshEvent type 2 so
 * subscribers reload the cart; the fragment field is not used here.
 */
package qiso.czc.fragment.home;

import de.greenrobot.event.EventBus;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.event.RefreshEvent;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * 移入收藏后重新加载进货单
 */
class CartCallback extends JsonCallback<String> {
    final CartFragment fragment;

    CartCallback(CartFragment fragment, Class<String> clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ImageLoaderApplication.showToast("已移入收藏");
        EventBus.getDefault().post(new RefreshEvent(2));
    }
}
