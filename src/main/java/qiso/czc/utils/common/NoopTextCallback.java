package qiso.czc.utils.common;

import okhttp3.Q;
import okhttp3.g;

import api.callback.StringCallback;

/**
 * Ignores the response body. Errors keep the base class behaviour.
 */
class NoopTextCallback extends StringCallback {

    final LogoutManager owner;

    NoopTextCallback(LogoutManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s, g call, Q response) {
    }
}
