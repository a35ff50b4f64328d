/*
 * Callback for quitting the anchor session; both handlers do nothing, so neither outcome changes
 * fragment state.
 */
package qiso.czc.fragment.cn.Live;

import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/** 退出主播回调 */
class QuitAnchorListener implements IMLVBLiveRoomListener.QuitAnchorCallback {

	final AudienceDetailFragement fragment;

	QuitAnchorListener(AudienceDetailFragement audienceDetailFragement) {
		fragment = audienceDetailFragement;
	}

	@Override
	public void onError(int errCode, String errInfo) {
	}

	@Override
	public void onSuccess() {
	}
}
