/*
 * Fetches the anchor's room info and starts pushing the stream with its push URL and group id; if
 * no room info arrives, the activity closes.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.util.Log;

import com.tencent.rtmp.TXLiveBase;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.ToastHelper;

class LiveRoomInfoCallback extends JsonCallback<LiveRoomInfo> {
    final AnchorActivity activity;

    LiveRoomInfoCallback(AnchorActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LiveRoomInfo liveRoomInfo, Call call, Response response) {
        Log.i(activity.TAG, String.valueOf(liveRoomInfo));
        if (liveRoomInfo != null) {
            // The activity is given the room info before the push starts.
            activity.onRoomInfoLoaded(liveRoomInfo);
            // senderId is set to the room's group id before pushing starts.
            activity.senderId = liveRoomInfo.getGroupId();
            Log.i(activity.TAG, "liveRoomInfo.getPushUrl()" + liveRoomInfo.getPushUrl());
            // Reads the Tencent live SDK licence info, and the line below logs it for diagnosis.
            TXLiveBase.getInstance().getLicenceInfo(activity);

            Log.i(activity.TAG, "liveRoomInfo.getPushUrl()" + TXLiveBase.getInstance().getLicenceInfo(activity).toString());
            // Pushing starts last, after senderId and the room info are in place.
            activity.startPush(liveRoomInfo.getPushUrl(), liveRoomInfo.getGroupId());

        } else {
            // A null body is treated as a network failure: a long toast, then the screen closes.
            ToastHelper.showLongToast("网络开小差了");
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // Request errors also close the activity after the base handling.
        activity.finish();
    }


}
