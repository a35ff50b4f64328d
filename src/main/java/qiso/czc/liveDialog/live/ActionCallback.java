/*
 * Handles the reply to a user action sent from LiveUserDialog. On success it shows the reply text,
 * then reloads the user's info for action 0 or 1, or closes the dialog for action 2. Any other
 * action only shows the text, and errors get only the base handling.
 */
package qiso.czc.liveDialog.live;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class ActionCallback extends StringCallback {
    final LiveUserDialog owner;
    final int action;

    ActionCallback(LiveUserDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showLongToast(s);
        if (this.action == 1 || this.action == 0) {
            this.owner.queryUserInfo(this.owner.userId);
        } else if (this.action == 2) {
            this.owner.dismissDialog();
        }
    }
}
