package qiso.czc.activity.czc_version10.live.anchor;

import api.callback.StringCallback;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Deleting an expired notice: the page has already switched to the publish entry, so the reply
 * needs no action.
 */
class DeleteLiveInfoCallback extends StringCallback {
    final LiveNoticeActivity activity;

    DeleteLiveInfoCallback(LiveNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, Call call, Response q1) {
    }
}
