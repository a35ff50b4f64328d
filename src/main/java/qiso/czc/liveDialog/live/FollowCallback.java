/*
 * On a successful follow, toasts the nickname of the profile the dialog holds. It tells the
 * dialog's listener when the followed id is the room presenter's, then reloads that user's info.
 * Errors get only the base handling.
 */
package qiso.czc.liveDialog.live;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class FollowCallback extends StringCallback {
    final LiveUserDialog owner;
    final String userId;

    FollowCallback(LiveUserDialog owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showLongToast("已关注" + owner.userInfo.getNickName());
        // Uses the id captured when the request was made; the listener step is skipped when no
        // listener is set.
        if (this.userId.equals(this.owner.roomInfo.getUserId()) && this.owner.listener != null) {
            this.owner.listener.onPresenterFollowed();
        }

        this.owner.queryUserInfo(this.userId);
    }
}
