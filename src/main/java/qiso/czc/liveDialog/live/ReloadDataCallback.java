/*
 * On success, shows the reply text and closes the owning LiveUserDialog. On error it runs only the
 * base handling, so the dialog stays open.
 */
package qiso.czc.liveDialog.live;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class ReloadDataCallback extends StringCallback {
    final LiveUserDialog owner;

    ReloadDataCallback(LiveUserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showLongToast(s);
        owner.dismissDialog();
    }
}
