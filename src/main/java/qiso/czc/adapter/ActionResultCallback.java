/*
 * Passes the outcome of a cart request to a CartAdapter.SpecActionCallback. On success it calls
 * the listener's onSuccess and ignores the response body. On failure it runs the base
 * DialogCallback error handling first and then calls the listener's onError.
 */
package qiso.czc.adapter;

import android.content.Context;

import api.callback.DialogCallback;

class ActionResultCallback extends DialogCallback<String> {
    final CartAdapter owner;
    final CartAdapter.SpecActionCallback listener;

    ActionResultCallback(CartAdapter owner, Context paramContext, Class clazz, CartAdapter.SpecActionCallback paramString) {
        super(paramContext, clazz);
        this.owner = owner;
        this.listener = paramString;
    }

    @Override
    public void onError(okhttp3.Call paramg, okhttp3.Response paramQ, Exception paramException) {
        // The base handling runs before the listener, so the default error behaviour still happens
        // before the caller reacts.
        super.onError(paramg, paramQ, paramException);
        this.listener.onError();
    }

    @Override
    public void onSuccess(String result, okhttp3.Call paramg, okhttp3.Response paramQ) {
        listener.onSuccess();
    }
}
