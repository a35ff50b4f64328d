package qiso.czc.live;

import android.content.Context;

import okhttp3.Response;

import api.callback.ProgressStringCallback;
import qiso.czc.utils.common.ToastHelper;

/**
 * On success it reports the goods id given at construction, then passes a fixed message to
 * ToastHelper.showToast.
 */
class AdSendCallback extends ProgressStringCallback {
    final String goodsId;
    final LiveGoodsPresenter presenter;
    AdSendCallback(LiveGoodsPresenter presenter, Context context, String goodsId) {
        super(context);
        this.presenter = presenter;
        this.goodsId = goodsId;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, Response response) {
        presenter.callback.onAdSent(goodsId);
        ToastHelper.showToast("推送成功");
    }
}
