/*
 * Playback callback bound to one remote anchor's video view. Begin and error both stop the loading
 * indicator, and an error also removes that anchor from the fragment. Every event code is passed
 * to the fragment's reportPlayEvent.
 */
package qiso.czc.fragment.cn.Live;

import android.os.Bundle;

import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.video.TCVideoView;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;
import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AnchorInfo;

/** 拉流回调 */
class PlayListener implements IMLVBLiveRoomListener.PlayCallback {
	final AudienceDetailFragement fragment;
	final TCVideoView videoView;
	final AnchorInfo anchorInfo;

	PlayListener(AudienceDetailFragement fragmnet, TCVideoView videoView, AnchorInfo anchorInfo) {
		this.fragment = fragmnet;
		this.videoView = videoView;
		this.anchorInfo = anchorInfo;
	}

	@Override
	public void onBegin() {
		videoView.stopLoading(false);
	}

	@Override
	public void onError(int errCode, String errInfo) {
		videoView.stopLoading(false);
		fragment.removeRemoteAnchor(anchorInfo);
	}

	@Override
	public void onEvent(int errCode, Bundle bundle) {
		fragment.reportPlayEvent(errCode);
	}
}
