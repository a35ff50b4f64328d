package qiso.czc.liveDialog.live;

import okhttp3.Q;
import okhttp3.g;

import api.callback.StringCallback;
import qiso.czc.utils.common.ImageLoaderHelper;

/**
 * Success closes the dialog. An error leaves it open.
 */
class ReloadDataCallback extends StringCallback {
    final LiveUserDialog owner;

    ReloadDataCallback(LiveUserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(g call, Q response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, g call, Q response) {
        ImageLoaderHelper.loadImage(s);
        owner.dismissDialog();
    }
}
