/*
 * Request callback for the anchor screen that ignores a successful body and leaves error handling
 * to the StringCallback base.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;

class AnchorRequestCallback extends StringCallback {
    final AnchorActivity activity;

    AnchorRequestCallback(AnchorActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onSuccess(String s, Call call, Response response) {

    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Delegating keeps the base class's error reporting.
        super.onError(call, response, e);
    }


}
