/*
 * Repeats the like-limit poll through the audience fragment's uiHandler.
 */
package qiso.czc.fragment.cn.Live;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.StringCallback;

/**
 * Keeps polling going: success and error both schedule the next MSG_LIKE_LIMIT after likeLimitMillis.
 */
class PollingCallback extends StringCallback {

    final AudienceDetailFragement fragment;

    PollingCallback(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The error path reschedules without resetting the counters and without calling
        // super.onError.
        fragment.uiHandler.sendEmptyMessageDelayed(AudienceDetailFragement.MSG_LIKE_LIMIT, fragment.likeLimitMillis);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        // Only success resets likeSentCount and shareCount to 0, so after an error the counts
        // carry over into the next round.
        fragment.likeSentCount = 0;
        fragment.shareCount = 0;
        fragment.uiHandler.sendEmptyMessageDelayed(AudienceDetailFragement.MSG_LIKE_LIMIT, fragment.likeLimitMillis);
    }
}
