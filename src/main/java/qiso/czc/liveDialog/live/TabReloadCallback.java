/*
 * On success, shows the reply text and reloads info for the userId the LiveUserDialog holds when
 * the reply arrives. Errors get only the base handling, so the info on screen stays as it was.
 */
package qiso.czc.liveDialog.live;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class TabReloadCallback extends StringCallback {
    final LiveUserDialog owner;

    TabReloadCallback(LiveUserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showLongToast(s);
        this.owner.queryUserInfo(this.owner.userId);
    }
}
