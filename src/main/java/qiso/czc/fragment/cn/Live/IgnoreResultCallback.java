/*
 * A string request callback whose error and success handlers both have empty bodies, and onError
 * does not call super, so the reply and any failure are dropped.
 */
package qiso.czc.fragment.cn.Live;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;

class IgnoreResultCallback extends StringCallback {


    final AudienceDetailFragement fragment;

    IgnoreResultCallback(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
    }
}
