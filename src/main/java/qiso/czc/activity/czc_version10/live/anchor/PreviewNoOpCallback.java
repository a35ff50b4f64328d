/*
 * String request callback for AnchorPreviewActivity. Its success and error handlers both do
 * nothing, so the result has no visible effect.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;

class PreviewNoOpCallback extends StringCallback {
    final AnchorPreviewActivity activity;

    PreviewNoOpCallback(AnchorPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
    }
}
