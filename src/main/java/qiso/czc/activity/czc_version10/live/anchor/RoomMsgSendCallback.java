/*
 * Receives the result of a chat message sent from CommentSendListener and, on success, shows the
 * text in the anchor's own message list.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.util.Log;

import qiso.czc.utils.common.Live.ImMessageTypeUtil;
import qiso.czc.utils.common.Live.LiveMessageUtil;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

class RoomMsgSendCallback implements IMLVBLiveRoomListener.SendRoomCustomMsgCallback {
    final CommentSendListener outer;
    final String message;

    RoomMsgSendCallback(CommentSendListener outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Log.d(AnchorActivity.TAG, "sendQcRoomCustomMsg error:");
    }

    @Override
    public void onSuccess() {
        AnchorActivity activity = outer.activity;
        // Rebuilds the message with the same arguments CommentSendListener used to send it, so the
        // local copy matches what the room received; failed sends are never shown.
        activity.showMessageOnUi(LiveMessageUtil.changeMessage(message, ImMessageTypeUtil.PRESENTER_MSG, activity.senderId, ImMessageTypeUtil.SHOW_ALL, "", 2));
        Log.d(AnchorActivity.TAG, "sendQcRoomCustomMsg success:");
    }
}
