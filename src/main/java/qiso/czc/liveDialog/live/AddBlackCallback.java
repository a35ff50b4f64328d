/*
 * Handles the reply to a black-list request. Success shows the reply text, and both success and
 * error close the OnlineUserDialog without reloading its list.
 */
package qiso.czc.liveDialog.live;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;
import qiso.czc.utils.common.ToastHelper;

class AddBlackCallback extends StringCallback {
    final OnlineUserDialog dialog;

    AddBlackCallback(OnlineUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        ToastHelper.showLongToast(s);
        dialog.dismiss();

    }
}
