/*
 * Turns the end-of-live response into a LiveInfoEndBean and passes it to
 * LiveFinishActivity.showRecommendList. On error it keeps the JsonCallback handling, then stops
 * the recycler view's refresh indicator and turns off load-more. onAfter keeps the base behaviour
 * and then dismisses the loader.
 */
package qiso.czc.activity.czc_version10.live.audience;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LiveInfoEndBean;

class LiveInfoEndCallback extends JsonCallback<LiveInfoEndBean> {
    final LiveFinishActivity activity;

    LiveInfoEndCallback(LiveFinishActivity liveFinishActivity, Class clz) {
        super(clz);
        this.activity = liveFinishActivity;
    }

    @Override
    public void onSuccess(LiveInfoEndBean liveInfoEndBean, Call call, Response response) {
        activity.showRecommendList(liveInfoEndBean);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        activity.recyclerView.stopRefreshing();
        activity.recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void onAfter(LiveInfoEndBean t, Exception e) {
        super.onAfter(t, e);
        activity.loader.dismiss();
    }
}
