/*
 * Room-entry callback for the audience screen. Any error shows a toast and closes the activity. On
 * success it fetches live info at once if IM login is already done, and otherwise requests the IM
 * configuration first.
 */
package qiso.czc.fragment.cn.Live;

import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/** 进入房间 */
class EnterRoomListener implements IMLVBLiveRoomListener.EnterRoomCallback {

	final AudienceDetailFragement fragment;

	EnterRoomListener(AudienceDetailFragement audienceDetailFragement) {
		fragment = audienceDetailFragement;
	}

	@Override
	public void onError(int errCode, final String errInfo) {

        ToastHelper.showLongToast("直播间异常请重新打开");
        fragment.getActivity().finish();
	}

	@Override
	public void onSuccess() {

		if (LiveMangerUtil.getInstance().isLoginIm()) {
			fragment.requestLiveInfo();
		} else {
			fragment.requestImConfig();
		}
	}
}
