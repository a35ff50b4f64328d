/*
 * An enter-room callback that only writes a debug log line on success or on failure. The error
 * code, the error message and the stored fragment reference are not read.
 */
package qiso.czc.fragment.cn.Live;

import android.util.Log;

import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

class AudienceEnterRoomLogCallback implements IMLVBLiveRoomListener.EnterRoomCallback {
   final AudienceDetailFragement fragment;
    AudienceEnterRoomLogCallback(AudienceDetailFragement fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSuccess() {
        Log.d(AudienceDetailFragement.TAG, "onError: i成功");
    }

    @Override
    public void onError(int errCode, String errInfo) {
        Log.d(AudienceDetailFragement.TAG, "onError: i失败");
    }
}
