package qiso.czc.fragment.cn.Live;

import okhttp3.Q;
import okhttp3.g;

import api.callback.StringCallback;

/**
 * Success does nothing, and an error only runs the base handling.
 */
class LiveHttpCallback extends StringCallback {
    final AudienceDetailFragement fragment;
    LiveHttpCallback(AudienceDetailFragement fragment){
        this.fragment=fragment;
    }


    @Override
    public void onSuccess(String s, g call, Q response) {


    }

    @Override
    public void onError(g call, Q response, Exception e) {
        super.onError(call, response, e);

    }
}
