// Stand-in for the Tencent LiteAV live player: records what it is told and reports play begin and end to its listener; nothing is pulled or rendered.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;
    private boolean mute;
    private String playUrl;
    private boolean playing;
    private boolean paused;

    public TXLivePlayer(Context context) {
    }

    /** Nothing renders, so the view is not kept. */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Returns 0 and reports play begin, or -1 for an empty URL. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        playing = true;
        paused = false;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public void pause() {
        if (playing) {
            paused = true;
        }
    }

    public void resume() {
        paused = false;
    }

    /** Reports play end to the listener set at the time of the stop, if the player was playing. */
    public int stopPlay(boolean clearLastFrame) {
        if (playing) {
            playing = false;
            paused = false;
            report(TXLiveConstants.PLAY_EVT_PLAY_END);
        }
        return 0;
    }

    /** Nothing is ever recorded here, so there is nothing to stop. */
    public int stopRecord() {
        return -1;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isMute() {
        return mute;
    }

    private void report(final int event) {
        final ITXLivePlayListener listener = playListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onPlayEvent(event, new Bundle()));
        }
    }
}
