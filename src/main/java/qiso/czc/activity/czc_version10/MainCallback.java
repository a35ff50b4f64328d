/*
 * Dialog-backed string callback for a MainActivity request. onSuccess ignores the reply, and
 * errors go to DialogStringCallback's own onError, since it is not overridden here.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogStringCallback;

class MainCallback extends DialogStringCallback {
    final MainActivity activity;

    MainCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, Call call, Response response2) {
    }
}
