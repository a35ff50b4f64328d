package qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.video;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 连麦画面的一个位置：视频视图、占用它的用户，以及加载和踢出状态。
 */
public class TCVideoView {

    public TXCloudVideoView videoView;
    public String userID;
    public boolean isUsed;
    public boolean loading;
    /** 主播端可踢出这个连麦者 */
    public boolean kickoutShown;

    private final OnRoomViewListener listener;

    public TCVideoView(TXCloudVideoView videoView, OnRoomViewListener listener) {
        this.videoView = videoView;
        this.listener = listener;
    }

    public void startLoading() {
        loading = true;
        kickoutShown = false;
    }

    /** 结束加载；showKickout 为 true 时主播可以踢出这个连麦者 */
    public void stopLoading(boolean showKickout) {
        loading = false;
        kickoutShown = showKickout && listener != null;
    }

    public void setUsed(boolean used) {
        isUsed = used;
        if (!used) {
            userID = null;
            loading = false;
            kickoutShown = false;
        }
    }

    public interface OnRoomViewListener {
        void onKickUser(String userID);
    }
}
