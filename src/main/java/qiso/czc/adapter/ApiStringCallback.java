/*
 * JSON request callback for a cart action whose only added effect is on success, where it posts
 * RefreshEvent(2) on the default EventBus so subscribers reload; before-send and error handling
 * pass straight through to JsonCallback.
 */
package qiso.czc.adapter;

import de.greenrobot.event.EventBus;

import api.callback.JsonCallback;
import qiso.czc.event.RefreshEvent;

class ApiStringCallback extends JsonCallback<String> {
    final CartAdapter owner;

    ApiStringCallback(CartAdapter owner, Class clazz) {
        super(clazz);
        this.owner = owner;
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        EventBus.getDefault().post(new RefreshEvent(2));
    }
}
