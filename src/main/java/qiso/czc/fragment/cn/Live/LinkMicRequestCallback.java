/*
 * Reacts to the anchor's answer to an audience link-mic request. Each outcome cancels the tip
 * timers and shows a toast. Acceptance starts the anchor preview, while error, rejection and
 * timeout re-enable linkMicButton and restore its linkmic_on background.
 */
package qiso.czc.fragment.cn.Live;

import android.widget.Toast;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

class LinkMicRequestCallback implements IMLVBLiveRoomListener.RequestJoinAnchorCallback {


    final AudienceDetailFragement fragment;

    LinkMicRequestCallback(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void onAccept() {
        fragment.cancelTipTimers();
        Toast.makeText(fragment.getActivity(), "主播接受了您的连麦请求，开始连麦", Toast.LENGTH_SHORT).show();
        this.fragment.startAnchorPreview();
    }

    @Override
    public void onError(int i, String s) {
        // 0 is Toast.LENGTH_SHORT, and the server message s is appended to the fixed error text.
        Toast.makeText(fragment.getActivity(), (new StringBuilder()).append("连麦请求发生错误，").append(s).toString(), 0).show();
        fragment.cancelTipTimers();
        fragment.linkMicButton.setEnabled(true);
        fragment.linkMicButton.setBackgroundResource(R.drawable.linkmic_on);
    }

    @Override
    public void onReject(String s) {
        fragment.linkMicButton.setEnabled(true);
        fragment.cancelTipTimers();
        Toast.makeText(fragment.getActivity(), s, 0).show();
        // Only rejection clears linkMicActive. Error and timeout leave it as it was, and
        // SwitchCameraClickListener still reads it.
        fragment.linkMicActive = false;
        fragment.linkMicButton.setBackgroundResource(R.drawable.linkmic_on);
    }

    @Override
    public void onTimeOut() {
        fragment.linkMicButton.setEnabled(true);
        fragment.linkMicButton.setBackgroundResource(R.drawable.linkmic_on);
        fragment.cancelTipTimers();
        Toast.makeText(fragment.getActivity(), "连麦请求超时，主播没有做出回应", 0).show();
    }
}
