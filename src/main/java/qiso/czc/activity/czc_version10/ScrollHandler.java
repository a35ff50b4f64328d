/*
 * Works on state kept in the activity: the last seen offset, the message code to react to and the
 * threshold for the floating bar. Each message re-posts itself until the offset settles.
 */
package qiso.czc.activity.czc_version10;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * 品牌商品页：手指离开后每 20 ms 看一次滚动位置，停下后按位置显示或隐藏悬浮的排序栏
 */
class ScrollHandler extends Handler {
    final List_InformationGoodsActivity activity;

    ScrollHandler(List_InformationGoodsActivity activity) {
        // Bound to the main looper, so handleMessage runs on the UI thread and may touch views.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != activity.scrollMessageWhat) {
            return;
        }
        View scrollView = (View) msg.obj;
        int scrollY = scrollView.getScrollY();
        // Two reads 20 ms apart that match mean scrolling has stopped. For example, reads of 480
        // then 480 with a threshold of 300 show the bar, while a resting offset of 120 hides it.
        if (scrollY != activity.scrollOffset) {
            activity.scrollOffset = scrollY;
            sendMessageDelayed(obtainMessage(activity.scrollMessageWhat, scrollView), 20);
        } else {
            activity.popShopLayout.setVisibility(scrollY >= activity.scrollThreshold ? View.VISIBLE : View.GONE);
        }
    }
}
