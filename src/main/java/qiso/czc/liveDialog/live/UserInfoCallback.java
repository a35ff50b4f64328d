/*
 * Loads a live user's profile into LiveUserDialog. The content layout is hidden before the request
 * is sent and shown again once a non-null profile arrives; the profile is then bound and the
 * buttons refreshed. A null body or an error closes the dialog instead, so a hidden, half-loaded
 * layout is not left on screen.
 */
package qiso.czc.liveDialog.live;

import android.view.View;

import okhttp3.Response;
import okhttp3.Call;

import c.b.a.e.g;
import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LiveUserInfoBean;

class UserInfoCallback extends JsonCallback<LiveUserInfoBean> {
    final LiveUserDialog owner;

    UserInfoCallback(LiveUserDialog owner, Class clazz) {
        super(clazz);
        this.owner = owner;
    }

    @Override
    public void onSuccess(LiveUserInfoBean liveUserInfoBean, Call call, Response response) {
        if (liveUserInfoBean == null) {
            owner.dismissDialog();
        } else {
            if (owner.contentLayout != null) {
                owner.contentLayout.setVisibility(View.VISIBLE);
            }
            // The profile is bound first, so the buttons follow this user's type.
            owner.bindUserInfo(liveUserInfoBean);
            owner.refreshButtons();
        }
    }

    @Override
    public void onBefore(g request) {
        super.onBefore(request);
        // INVISIBLE keeps the layout's space while it is hidden during the request.
        if (owner.contentLayout != null) {
            owner.contentLayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        owner.dismissDialog();
    }
}
