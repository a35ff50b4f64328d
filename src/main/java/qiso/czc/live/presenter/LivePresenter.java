/*
 * Handles the live home page's rewards and start-live check. requestReward fetches the user's
 * viewing reward and shows it when one comes back. onConfirm posts the claim and shows the reward
 * as received. refresh hands the start-live check to CheckStartLiveUtils with this context.
 */
package qiso.czc.live.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import api.LoggedRequests;
import api.callback.DialogCallback;
import api.callback.JsonCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.live.view.RewardView;
import qiso.czc.model.cn.live.LivePageReward;
import qiso.czc.utils.common.Live.CheckStartLiveUtils;
import qiso.czc.utils.common.UserUtil;

/**
 * 直播首页：查询和领取观看奖励，以及"我要开播"的开播检查。
 */
public class LivePresenter {

    private final Context context;
    private final RewardView view;

    public LivePresenter(Context context, RewardView view) {
        this.context = context;
        this.view = view;
    }

    /** 查询当前用户的观看奖励 */
    public void requestReward() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.getRequestLogged("live/getLiveReward", params, new JsonCallback<LivePageReward>(LivePageReward.class) {
            @Override
            public void onSuccess(LivePageReward reward, Call call, Response response) {
                if (reward != null) {
                    // A null response shows nothing.
                    view.showReward(reward);
                }
            }
        }, null);
    }

    /** 领取奖励，领到后显示已领取 */
    public void onConfirm(LivePageReward reward) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("live/receiveLiveReward", params, new DialogCallback<LivePageReward>(context, LivePageReward.class) {
            @Override
            public void onSuccess(LivePageReward received, Call call, Response response) {
                // If the claim response is null, the reward passed in is shown as received
                // instead.
                view.showRewardWatched(received != null ? received : reward);
            }
        }, null);
    }

    /** 我要开播：先检查能否开播 */
    public void refresh() {
        // The 1 and the context are passed on to CheckStartLiveUtils unchanged.
        new CheckStartLiveUtils().checkStartLive(1, context);
    }
}
