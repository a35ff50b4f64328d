/*
 * A string request callback whose success handler is empty, while errors go to StringCallback's
 * own onError because that method is not overridden.
 */
package qiso.czc.fragment.cn.Live;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;

class IgnoreSuccessCallback extends StringCallback {


    final AudienceDetailFragement fragment;

    IgnoreSuccessCallback(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
    }
}
