/*
 * An enter-room callback that only logs a debug line on failure or on success. The error code, the
 * message and the stored fragment are never read.
 */
package qiso.czc.fragment.cn.Live;

import android.util.Log;

import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

class RoomEnterLogCallback implements IMLVBLiveRoomListener.EnterRoomCallback {
    final AudienceDetailFragement fragment;

    RoomEnterLogCallback(AudienceDetailFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, String errInfo) {
        Log.d(AudienceDetailFragement.TAG, "onError: i失败");
    }

    @Override
    public void onSuccess() {
        Log.d(AudienceDetailFragement.TAG, "onError: i成功");
    }
}
