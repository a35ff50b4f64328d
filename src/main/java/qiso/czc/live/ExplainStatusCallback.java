package qiso.czc.live;

import android.content.Context;

import okhttp3.Q;

import api.callback.ProgressStringCallback;

/**
 * The response body is ignored. On success the status that was sent in the request is echoed back
 * to the callback.
 */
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
    public void onSuccess(String s, okhttp3.g call, Q response) {
        presenter.callback.onExplainStatusUpdated(position, newStatus);
    }

}
