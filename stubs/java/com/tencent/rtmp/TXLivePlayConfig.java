// Stand-in for the Tencent LiteAV player settings: nothing is played here, so nothing is kept.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    public void setEnableMessage(boolean enable) {
    }
}
