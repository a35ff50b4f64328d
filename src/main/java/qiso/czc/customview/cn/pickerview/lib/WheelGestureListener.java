/*
 * Forwards fling gestures to the wheel: only the vertical velocity goes to WheelView.scrollBy, and
 * returning true marks the fling as consumed.
 */
package qiso.czc.customview.cn.pickerview.lib;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener{
    WheelGestureListener(WheelView wheelView){
        this.wheelView = wheelView;
    }
    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        return true;
    }

    WheelView wheelView;

}
