package qiso.czc.fragment.cn.Live;

import com.tencent.rtmp.TXLog;

import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/**
 * The anchor has started: the page has left the IM group it waited in and loads the room again,
 * now live.
 */
class ExitImRoomCallback implements IMLVBLiveRoomListener.ExitRoomCallback {
    final AudienceDetailFragement fragment;

    ExitImRoomCallback(AudienceDetailFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errCode, String errInfo) {
        TXLog.w(AudienceDetailFragement.TAG, "exit im room error : " + errInfo);
    }

    @Override
    public void onSuccess() {
        fragment.requestLiveInfo();
    }
}
