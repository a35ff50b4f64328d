/*
 * Room-exit callback. An error logs, shows a toast and finishes the activity. On success with IM
 * logged in, it resets the fragment's room state and reloads live info; without IM login it
 * requests the IM configuration instead.
 */
package qiso.czc.fragment.cn.Live;

import com.tencent.rtmp.TXLog;

import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/*
 * Module:   ExitRoomCallback
 *
 * Function: 退出房间
 *
 */
class ExitRoomListener implements IMLVBLiveRoomListener.ExitRoomCallback {

	final AudienceDetailFragement fragment;

	ExitRoomListener(AudienceDetailFragement audienceDetailFragement) {
		fragment = audienceDetailFragement;
	}

	@Override
	public void onError(int errCode, final String errInfo) {
		TXLog.w(AudienceDetailFragement.TAG, "exit room error : " + errInfo);
		ToastHelper.showLongToast("直播间异常请重新打开");
		fragment.getActivity().finish();
	}

	@Override
	public void onSuccess() {
		TXLog.d(AudienceDetailFragement.TAG, "exit room success ");
		if (LiveMangerUtil.getInstance().isLoginIm()) {
			// Drops the previous room's chat and marks the fragment as out of the room before the
			// reload; the else branch leaves both as they were.
			fragment.messageList.clear();
			fragment.inRoom = false;
			fragment.requestLiveInfo();
		} else {
			fragment.requestImConfig();
		}
	}
}
