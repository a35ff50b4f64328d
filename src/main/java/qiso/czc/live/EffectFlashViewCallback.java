/*
 * Delivers the list fetched by LivePagePresenter.loadEffects to its view. A parsed list goes to
 * showEffects. A failure runs the base error handling and then calls showEffectsError with an
 * empty message.
 */
package qiso.czc.live;

import java.util.List;

import okhttp3.Response;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.live.LivePageEffflashview;

class EffectFlashViewCallback extends JsonListCallback<LivePageEffflashview> {
    final LivePagePresenter presenter;
    EffectFlashViewCallback(LivePagePresenter presenter, Class clazz) {
        super(clazz);
        this.presenter = presenter;
    }

    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
        super.onError(call, response, e);
        presenter.view.showEffectsError("");
    }

    @Override
    public void onSuccess(List<LivePageEffflashview> data , okhttp3.Call call, Response response) {
        presenter.view.showEffects(data);
    }
}
