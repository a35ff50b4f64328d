/*
 * Layout panel that remembers the background-music Uri chosen for a live room; stopping or tearing
 * down only clears it.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.anchor.music;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import qiso.czc.utils.common.Live.liveroom.MLVBLiveRoom;

/**
 * 主播的背景音乐面板：记下选中的音乐（从系统选取页返回的 Uri）和所属的直播间；此处不播放声音。
 */
public class TCAudioControl extends LinearLayout {

    private MLVBLiveRoom pusher;
    /**
     * null means no music is chosen.
     */
    private Uri bgmUri;

    public TCAudioControl(Context context) {
        super(context);
    }

    public TCAudioControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPusher(MLVBLiveRoom pusher) {
        this.pusher = pusher;
    }

    /** 选取音乐页返回的结果 */
    public void processActivityResult(Uri uri) {
        // A result that arrives before setPusher is dropped, so the room must be set first.
        if (pusher != null) {
            bgmUri = uri;
        }
    }

    public void stopBGM() {
        bgmUri = null;
    }

    public void unInit() {
        stopBGM();
    }
}
