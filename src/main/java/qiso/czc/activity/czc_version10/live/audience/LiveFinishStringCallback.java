/*
 * Plain-string request callback for LiveFinishActivity: a successful response starts the care
 * animation, and the onAfter hook dismisses the activity's loading dialog.
 */
package qiso.czc.activity.czc_version10.live.audience;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.PlainStringCallback;

class LiveFinishStringCallback extends PlainStringCallback {
    final LiveFinishActivity activity;

    LiveFinishStringCallback(LiveFinishActivity liveFinishActivity) {
        this.activity = liveFinishActivity;
    }

    @Override
    public void onSuccess(String str, Call call, Response response) {
        activity.animateCare();
    }

    @Override
    public void onAfter(String t, Exception e) {
        activity.loader.dismiss();
    }
}
