/*
 * Wraps one on-screen video view and its kick-out button. The public fields userID, isUsed,
 * loading and kickoutShown hold the slot's state, and every method that changes state ends in
 * show(), which sets both views' visibility from isUsed and kickoutShown.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.video;

import android.view.View;
import android.widget.Button;

import com.tencent.rtmp.ui.TXCloudVideoView;

import qiso.czc.activity.czc_version10.R;

/**
 * 连麦画面的一个位置：屏幕上的视频视图（有人占用时显示）、占用它的用户，以及加载和踢出状态；
 * 可踢出时视图里的踢出按钮显示，点它交给 OnRoomViewListener。
 */
public class TCVideoView {

    public TXCloudVideoView videoView;
    public String userID;
    public boolean isUsed;
    public boolean loading;
    /** 主播端可踢出这个连麦者 */
    public boolean kickoutShown;

    private final OnRoomViewListener listener;

    private final Button kickoutButton;

    public TCVideoView(TXCloudVideoView videoView, OnRoomViewListener listener) {
        this.videoView = videoView;
        this.listener = listener;
        // The video view's layout must contain btn_kick_out; a click reports whichever userID
        // holds the slot at that moment.
        kickoutButton = (Button) videoView.findViewById(R.id.btn_kick_out);
        kickoutButton.setOnClickListener(v -> listener.onKickUser(userID));
    }

    /** 位置有人时显示，踢出按钮随 kickoutShown */
    private void show() {
        videoView.setVisibility(isUsed ? View.VISIBLE : View.GONE);
        kickoutButton.setVisibility(kickoutShown ? View.VISIBLE : View.GONE);
    }

    public void startLoading() {
        loading = true;
        kickoutShown = false;
        show();
    }

    /** 结束加载；showKickout 为 true 时主播可以踢出这个连麦者 */
    public void stopLoading(boolean showKickout) {
        loading = false;
        // Kick-out is offered only when a listener exists to receive the click.
        kickoutShown = showKickout && listener != null;
        show();
    }

    public void setUsed(boolean used) {
        isUsed = used;
        // Freeing a slot clears its user and flags, so the next user to be assigned it starts
        // clean.
        if (!used) {
            userID = null;
            loading = false;
            kickoutShown = false;
        }
        show();
    }

    public interface OnRoomViewListener {
        void onKickUser(String userID);
    }
}
