/*
 * Request callback for AnchorForbidActivity that parses the reply as LiveCloseInfoBean through
 * DialogCallback. onSuccess takes no action on the bean, and onAfter only defers to the
 * superclass.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.live.LiveCloseInfoBean;

class CloseInfoCallback extends DialogCallback<LiveCloseInfoBean> {
    final AnchorForbidActivity activity;

    CloseInfoCallback(AnchorForbidActivity activity, Context context, Class clz) {
        super(context, clz);
        this.activity = activity;
    }

    @Override
    public void onAfter(LiveCloseInfoBean liveCloseInfoBean, Exception e) {
        super.onAfter(liveCloseInfoBean, e);
    }

    @Override
    public void onSuccess(LiveCloseInfoBean t, Call call, Response response) {
    }
}
