/*
 * Fetches a live's details into LiveCreateActivity.liveDetail and reads the status afterwards when
 * the result has an id.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.live.LiveDetailBean;

class LiveDetailCallback extends DialogCallback<LiveDetailBean> {
    final LiveCreateActivity activity;

    LiveDetailCallback(LiveCreateActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }
    @Override
    public void onSuccess(LiveDetailBean detailBean, Call call, Response response) {
        // Replaces any earlier detail. ResetLiveCallback later clears this object's id.
        activity.liveDetail = detailBean;
    }

    @Override
    public void onAfter(LiveDetailBean liveDetail, Exception e) {
        super.onAfter(liveDetail, e);
        // onAfter also runs after a failure, when liveDetail can be null, so both null and an
        // empty id are guarded.
        if (liveDetail != null && !TextUtils.isEmpty(liveDetail.getId())) {
            liveDetail.getStatus();
        }
    }
}
