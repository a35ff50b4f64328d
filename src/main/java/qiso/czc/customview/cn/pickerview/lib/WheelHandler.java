/*
 * Runs wheel work on this handler's looper thread, so timer tasks can post a code instead of
 * touching the view themselves: 1000 redraws, 2000 smooth-scrolls, 3000 reports the selection.
 */
package qiso.czc.customview.cn.pickerview.lib;

import android.os.Handler;
import android.os.Message;

final class WheelHandler extends Handler{
    WheelHandler(WheelView loopView){
        this.wheelView = loopView;
    }

    @Override
    public final void handleMessage(Message msg){
        // Codes other than these three are ignored.
        switch (msg.what) {
            // 重绘
            case 1000:
                wheelView.invalidate();
                break;
            // 平滑滚动到选中项
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            // 选中回调
            case 3000:
                wheelView.onItemSelected();
                break;
        }
    }

    WheelView wheelView;
}
