/*
 * Receives the reply to LiveGoodsPresenter.updateSort; the success body is ignored, so nothing is
 * reported to the screen.
 */
package qiso.czc.live;

import okhttp3.Response;

import api.callback.PlainStringCallback;

class SortCallback extends PlainStringCallback {
    final LiveGoodsPresenter presenter;
    SortCallback(LiveGoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, Response response) {

    }

}
