/*
 * A string HTTP callback bound to the detail fragment. A successful response is ignored, and
 * errors are passed unchanged to StringCallback's own handling.
 */
package qiso.czc.fragment.cn.Live;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;

class LiveHttpCallback extends StringCallback {
    final AudienceDetailFragement fragment;
    LiveHttpCallback(AudienceDetailFragement fragment){
        this.fragment=fragment;
    }


    @Override
    public void onSuccess(String s, Call call, Response response) {


    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);

    }
}
