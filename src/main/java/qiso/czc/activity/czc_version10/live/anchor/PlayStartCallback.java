/*
 * Play callback for one co-anchor's video view. The loading indicator stops on start and on error.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.os.Bundle;

import qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.video.TCVideoView;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;
import qiso.czc.utils.common.Live.liveroom.roomutil.commondef.AnchorInfo;

class PlayStartCallback implements IMLVBLiveRoomListener.PlayCallback {
    final TCVideoView videoView;
    final AnchorActivity activity;

    final AnchorInfo info;

    PlayStartCallback(AnchorActivity activity, TCVideoView videoView, AnchorInfo info) {
        this.activity = activity;
        this.videoView = videoView;
        this.info = info;
    }

    public void onBegin() {
        videoView.stopLoading(true);
    }

    /**
     * On failure the loading indicator stops and the anchor is removed through removeAnchor, so
     * that anchor's failed stream is taken out of the activity.
     */
    public void onError(int errorCode, String errMessage) {
        videoView.stopLoading(false);
        activity.removeAnchor(info);
    }

    public void onEvent(int event, Bundle bundle) {
    }
}
