package qiso.czc.liveDialog.live;

import okhttp3.Q;
import okhttp3.g;

import api.callback.StringCallback;
import qiso.czc.utils.common.ImageLoaderHelper;

/**
 * The dialog closes after either outcome.
 */
class AddBlackCallback extends StringCallback {
    final OnlineUserDialog dialog;

    AddBlackCallback(OnlineUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(g call, Q response, Exception e) {
        super.onError(call, response, e);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(String s, g call, Q response) {
        ImageLoaderHelper.loadImage(s);
        dialog.dismiss();

    }
}
