// Stand-in for the Tencent LiteAV constants: the events and settings the app and the stand-ins use.
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_ROTATION_PORTRAIT = 0;
}
