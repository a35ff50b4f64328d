/*
 * Finishes a microphone on/off broadcast for AnchorActivity; all of its work happens in onSuccess.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/**
 * After a successful mic-state broadcast, sets mainMsg's text from micClosed and hands
 * broadcastMsg to showMessageOnUi.
 */
class MicToggleCallback implements IMLVBLiveRoomListener.SendRoomCustomMsgCallback {
    final AnchorActivity activity;
    final boolean micClosed;
    final LiveInfoMsgModel mainMsg;
    final LiveInfoMsgModel broadcastMsg;

    MicToggleCallback(AnchorActivity activity, boolean micClosed, LiveInfoMsgModel mainMsg, LiveInfoMsgModel broadcastMsg) {
        this.activity = activity;
        this.micClosed = micClosed;
        this.mainMsg = mainMsg;
        this.broadcastMsg = broadcastMsg;
    }

    @Override
    public void onSuccess() {
        // The text is written into the object mainMsg refers to, so any code holding that same
        // instance sees it.
        if (micClosed) {
            mainMsg.setContent("您关闭了麦克风");
        } else {
            mainMsg.setContent("您打开了麦克风");
        }
        activity.showMessageOnUi(broadcastMsg);
    }

    /**
     * A failed broadcast leaves both messages untouched and displays nothing.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
