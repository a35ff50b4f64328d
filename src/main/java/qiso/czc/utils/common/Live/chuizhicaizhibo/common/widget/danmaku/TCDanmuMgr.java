/*
 * Holds a reference to the page's danmaku view plus a paused flag. pause and resume toggle the
 * flag, and destroy forces it to true.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.widget.danmaku;

import android.content.Context;
import android.view.View;

import master.flame.danmaku.controller.IDanmakuView;

/**
 * 弹幕管理：持有直播页上的弹幕视图，随页面暂停、恢复和销毁。
 */
public class TCDanmuMgr {

    private final Context context;
    private IDanmakuView danmakuView;
    private boolean paused;

    public TCDanmuMgr(Context context) {
        this.context = context;
    }

    public void setDanmakuView(IDanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** 销毁后弹幕视图不再显示 */
    public void destroy() {
        // Hiding the view and dropping the reference makes a second destroy a no-op for the view;
        // a later setDanmakuView can attach a new one.
        if (danmakuView != null) {
            danmakuView.setVisibility(View.GONE);
            danmakuView = null;
        }
        paused = true;
    }
}
