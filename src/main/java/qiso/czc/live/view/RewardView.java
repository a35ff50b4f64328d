/*
 * Live home viewing reward display: showReward when claimable, showRewardWatched after claiming.
 */
package qiso.czc.live.view;

import qiso.czc.model.cn.live.LivePageReward;

/**
 * 直播首页的观看奖励（红包、优惠券）：可领取时 showReward，领取后 showRewardWatched。
 */
public interface RewardView {
    void showReward(LivePageReward reward);

    void showRewardWatched(LivePageReward reward);
}
