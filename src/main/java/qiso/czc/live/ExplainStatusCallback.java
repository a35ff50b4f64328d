/*
 * On a successful updateExplainStatus request, reports the row position and the already-advanced
 * explain status to the presenter's callback. The response body is ignored, and failures use the
 * handling inherited from ProgressStringCallback.
 */
package qiso.czc.live;

import android.content.Context;

import okhttp3.Response;

import api.callback.ProgressStringCallback;

class ExplainStatusCallback extends ProgressStringCallback {
    final int newStatus;
    final int position;
    final LiveGoodsPresenter presenter;
    ExplainStatusCallback(LiveGoodsPresenter presenter, Context context, int position, int newStatus) {
        super(context);
        this.presenter = presenter;
        this.position = position;
        this.newStatus = newStatus;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, Response response) {
        presenter.callback.onExplainStatusUpdated(position, newStatus);
    }

}
