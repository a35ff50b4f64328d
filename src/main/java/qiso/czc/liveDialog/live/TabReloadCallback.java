package qiso.czc.liveDialog.live;

import okhttp3.Q;
import okhttp3.g;

import api.callback.StringCallback;
import qiso.czc.utils.common.ImageLoaderHelper;

/**
 * On success, reloads the profile of the owner's current userId. On error, the dialog stays as it
 * is.
 */
class TabReloadCallback extends StringCallback {
    final LiveUserDialog owner;

    TabReloadCallback(LiveUserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(g call, Q response, Exception e) {
        super.onError(call, response, e);
    }

    @Override
    public void onSuccess(String s, g call, Q response) {
        ImageLoaderHelper.loadImage(s);
        this.owner.queryUserInfo(this.owner.userId);
    }
}
