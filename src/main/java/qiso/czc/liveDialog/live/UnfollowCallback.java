package qiso.czc.liveDialog.live;

import okhttp3.Q;
import okhttp3.g;

import api.callback.StringCallback;
import qiso.czc.utils.common.ImageLoaderHelper;

/**
 * Mirrors FollowCallback for unfollow, with the presenter check and a reload of the captured
 * userId.
 */
class UnfollowCallback extends StringCallback {
    final LiveUserDialog owner;
    final String userId;

    UnfollowCallback(LiveUserDialog owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onError(g call, Q response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, g call, Q response) {
        ImageLoaderHelper.loadImage("已取消关注" + owner.userInfo.getNickName());
        if (this.userId.equals(this.owner.roomInfo.getUserId()) && this.owner.listener != null) {
            this.owner.listener.onPresenterUnfollowed();
        }

        this.owner.queryUserInfo(this.userId);
    }
}
