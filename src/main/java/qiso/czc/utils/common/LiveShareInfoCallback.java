/*
 * Receives the live-room share data requested by ShareDialogs.fetchMiniShare and hands it to
 * ShareDialogs.shareLiveRoom, together with the room id, tapped view and listener captured at
 * construction; shareLiveRoom then builds the page path and starts the image share.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.DialogCallback;
import qiso.czc.model.cn.live.LiveShareBean;

final class LiveShareInfoCallback extends DialogCallback<LiveShareBean> {

    final Activity activity;
    final String liveInfoId;
    final View view;
    final View.OnClickListener listener;

    LiveShareInfoCallback(Context context, Class clazz, Activity activity, String liveInfoId, View view, View.OnClickListener listener) {
        super(context, clazz);
        this.activity = activity;
        this.liveInfoId = liveInfoId;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onSuccess(LiveShareBean share, Call call, Response response) {
        ShareDialogs.shareLiveRoom(activity, share, liveInfoId, view, listener);
    }
}
