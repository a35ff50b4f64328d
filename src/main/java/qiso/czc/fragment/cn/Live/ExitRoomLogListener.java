/*
 * Callback for leaving a live room that only writes a log line: a warning with the error text on
 * failure and a debug entry on success.
 */
package qiso.czc.fragment.cn.Live;

import com.tencent.rtmp.TXLog;

import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/**
 * Leaving the room is only logged. Neither outcome changes fragment state.
 */
class ExitRoomLogListener implements IMLVBLiveRoomListener.ExitRoomCallback {


    final AudienceDetailFragement fragment;

    ExitRoomLogListener(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onError(int i, String s) {
        // Only the message text is logged; the error code is dropped.
        TXLog.w(AudienceDetailFragement.TAG, (new StringBuilder()).append("exit room error : ").append(s).toString());
    }

    @Override
    public void onSuccess() {
        TXLog.d(AudienceDetailFragement.TAG, "exit room success ");
    }
}
