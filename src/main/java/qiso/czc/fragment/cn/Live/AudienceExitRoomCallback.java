/*
 * Handles the result of leaving a live room. On success it restarts the room flow; on failure it
 * gives up on the screen.
 */
package qiso.czc.fragment.cn.Live;

import com.tencent.rtmp.TXLog;

import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Live.LiveMangerUtil;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;

/**
 * An exit error shows a message and closes the screen if the fragment is still attached.
 */
class AudienceExitRoomCallback implements IMLVBLiveRoomListener.ExitRoomCallback {
    final AudienceDetailFragement fragment;
    AudienceExitRoomCallback(AudienceDetailFragement fragment){
        this.fragment = fragment;
    }
    @Override
    public void onError(int errCode, String errInfo) {
        TXLog.w(AudienceDetailFragement.TAG, "exit room error : " + errInfo);
        ToastHelper.showLongToast("直播间异常请重新打开");
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onSuccess() {
        TXLog.d(AudienceDetailFragement.TAG, "exit room success ");
        // If the IM login is still active, old chat messages are cleared before room info is
        // fetched again. Otherwise the flow restarts from requesting the IM config.
        if (LiveMangerUtil.getInstance().isLoginIm()) {
            fragment.messageList.clear();
            fragment.requestLiveInfo();
        } else {
            fragment.requestImConfig();
        }
    }
}
