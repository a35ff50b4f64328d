/*
 * On a successful unfollow, toasts the nickname of the profile the dialog holds. It notifies the
 * dialog's listener when the unfollowed id is the room presenter's, then reloads info for the
 * stored userId. Errors get only the base handling.
 */
package qiso.czc.liveDialog.live;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class UnfollowCallback extends StringCallback {
    final LiveUserDialog owner;
    final String userId;

    UnfollowCallback(LiveUserDialog owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showLongToast("已取消关注" + owner.userInfo.getNickName());
        // Compares the id captured when the request was made, not the dialog's current one.
        if (this.userId.equals(this.owner.roomInfo.getUserId()) && this.owner.listener != null) {
            this.owner.listener.onPresenterUnfollowed();
        }

        this.owner.queryUserInfo(this.userId);
    }
}
