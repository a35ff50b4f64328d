package qiso.czc.customview.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Each AutoScroller tick moves the two pages 8 px toward the page chosen on release (targetState
 * 0: lower page, 1: upper page) and stops the scroller once it is reached.
 */
class ScrollMessageHandler extends Handler {
    private static final float STEP = 8;
    final ScrollView_Double view;

    ScrollMessageHandler(ScrollView_Double view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (view.targetState == 0) {
            view.offsetY -= STEP;
            if (view.offsetY <= -view.viewportHeight) {
                view.offsetY = -view.viewportHeight;
                view.targetState = 2;
                view.scrollPosition = 1;
            }
        } else if (view.targetState == 1) {
            view.offsetY += STEP;
            if (view.offsetY >= 0) {
                view.offsetY = 0;
                view.targetState = 2;
                view.scrollPosition = 0;
            }
        } else {
            view.autoScroller.stop();
        }
        view.requestLayout();
    }
}
