// Stand-in for the Tencent LiteAV live pusher: records what it is told and reports push begin to its listener; no camera is opened and nothing is sent.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener pushListener;
    private String pushUrl;
    private boolean pushing;
    private boolean paused;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean mirror;
    private boolean mute;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        pushListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewing = true;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewing = false;
    }

    /** Returns 0 and reports push begin, or -1 for an empty URL. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushUrl = url;
        pushing = true;
        paused = false;
        final ITXLivePushListener listener = pushListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, new Bundle()));
        }
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
    }

    public void pausePusher() {
        if (pushing) {
            paused = true;
        }
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setMirror(boolean enable) {
        mirror = enable;
    }

    /** There is no camera here, so the torch never turns on. */
    public boolean turnOnFlashLight(boolean enable) {
        return false;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }
}
