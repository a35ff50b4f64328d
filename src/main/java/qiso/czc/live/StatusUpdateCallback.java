/*
 * Reports a successful updateGoodsStatus request to the presenter's callback, using the row
 * position and the sent status captured at construction. The response body is ignored, and
 * failures use the handling inherited from ProgressStringCallback.
 */
package qiso.czc.live;

import android.content.Context;

import okhttp3.Response;

import api.callback.ProgressStringCallback;

class StatusUpdateCallback extends ProgressStringCallback {
    final int newStatus;
    final int position;
    final LiveGoodsPresenter presenter;
    StatusUpdateCallback(LiveGoodsPresenter presenter, Context context, int position, int newStatus) {
        super(context);
        this.presenter = presenter;
        this.position = position;
        this.newStatus = newStatus;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, Response response) {
        presenter.callback.onStatusUpdated(position, newStatus);
    }
}
