/*
 * Completion callback for sending one chat message. On success the same model is posted to the
 * fragment's UI, so the sender's own message appears only after the send succeeds. An error is
 * only logged.
 */
package qiso.czc.fragment.cn.Live;

import android.util.Log;

import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

class SendMsgCallback implements IMLVBLiveRoomListener.SendRoomCustomMsgCallback {
	final CommentSendListener listener;
	final LiveInfoMsgModel model;

	SendMsgCallback(CommentSendListener listener, LiveInfoMsgModel model) {
		this.listener = listener;
		this.model = model;
	}

	@Override
	public void onError(int errCode, final String errInfo) {
		Log.d(AudienceDetailFragement.TAG, "sendQcRoomCustomMsg error:");
	}

	@Override
	public void onSuccess() {
		listener.fragment.postToUi(model);
		Log.d(AudienceDetailFragement.TAG, "sendQcRoomCustomMsg success:");
	}
}
