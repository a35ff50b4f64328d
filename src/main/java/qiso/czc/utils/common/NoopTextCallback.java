/*
 * Accepts a text reply for a LogoutManager request and does nothing with it; errors are left to
 * StringCallback's inherited handling.
 */
package qiso.czc.utils.common;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;

class NoopTextCallback extends StringCallback {

    final LogoutManager owner;

    NoopTextCallback(LogoutManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
    }
}
