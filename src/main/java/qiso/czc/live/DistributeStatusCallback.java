/*
 * Handles the reply to LiveGoodsPresenter.updateDistributeStatus. The server returns a
 * LiveGoodManagerTick whose type decides the status reported for the row captured at construction,
 * and whose message is shown as a toast.
 */
package qiso.czc.live;

import android.content.Context;

import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.live.LiveGoodManagerTick;
import qiso.czc.utils.common.ToastHelper;

class DistributeStatusCallback extends DialogCallback<LiveGoodManagerTick> {
    /**
     * List row index of the item, passed back unchanged to onDistributeStatusUpdated so the reply
     * reaches the row that made the request.
     */
    final int position;
    final LiveGoodsPresenter presenter;
    DistributeStatusCallback(LiveGoodsPresenter presenter, Context context, Class clazz, int position) {
        super(context, clazz);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(LiveGoodManagerTick liveGoodManagerTick, okhttp3.Call call, Response response) {
        // Type 1 maps to status 3, and any other type maps to 1. The server
        // message is passed on in both cases.
        if (liveGoodManagerTick.getType() == 1) {
            presenter.callback.onDistributeStatusUpdated(position, 3);
            ToastHelper.showToast(liveGoodManagerTick.getMessage());
        } else {
            presenter.callback.onDistributeStatusUpdated(position, 1);
            ToastHelper.showToast(liveGoodManagerTick.getMessage());
        }
    }

}
