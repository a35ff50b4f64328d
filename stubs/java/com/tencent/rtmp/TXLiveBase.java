// Stand-in for the Tencent LiteAV SDK base: no licence is ever set here, so there is no licence info.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {

    private static final TXLiveBase instance = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return instance;
    }

    public String getLicenceInfo(Context context) {
        return "";
    }
}
