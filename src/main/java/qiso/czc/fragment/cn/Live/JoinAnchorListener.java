/*
 * Callback for joining the anchor's link-mic session. On failure it stops link-mic, re-enables the
 * button with the linkmic_on background, clears linkMicActive and shows the error. On success it
 * re-enables the button, sets linkMicActive and shows the camera switch button if there is one.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;
import android.widget.Toast;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/** 加入主播回调 */
class JoinAnchorListener implements IMLVBLiveRoomListener.JoinAnchorCallback {

	final AudienceDetailFragement fragment;

	JoinAnchorListener(AudienceDetailFragement audienceDetailFragement) {
		fragment = audienceDetailFragement;
	}

	@Override
	public void onError(int errCode, final String errInfo) {
		fragment.stopLinkMic();
		fragment.linkMicButton.setEnabled(true);
		fragment.linkMicActive = false;
		fragment.linkMicButton.setBackgroundResource(R.drawable.linkmic_on);
		Toast.makeText(fragment.getActivity(), "连麦失败："+ errInfo,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess() {
		fragment.linkMicButton.setEnabled(true);
		fragment.linkMicActive = true;
		if (fragment.switchCamButton != null)
			fragment.switchCamButton.setVisibility(View.VISIBLE);
	}
}
