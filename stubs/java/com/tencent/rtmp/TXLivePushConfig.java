// Stand-in for the Tencent LiteAV pusher settings: nothing is pushed here, so nothing is kept.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    public void setPauseImg(Bitmap bitmap) {
    }
}
