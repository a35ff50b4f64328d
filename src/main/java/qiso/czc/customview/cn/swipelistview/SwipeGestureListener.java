/*
 * Tracks whether the current touch sequence ended in a leftward fling, using the flinging flag on
 * the shared SwipeMenuLayout. onDown clears the flag at the start of each gesture and onFling sets
 * it, so the layout can read it after the gesture.
 */
package qiso.czc.customview.cn.swipelistview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeMenuLayout layout;

    SwipeGestureListener(SwipeMenuLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        layout.flinging = false;
        // Returning true from onDown makes GestureDetector report the down as handled.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // a leftward swipe longer than flingDistance with velocityX below flingVelocity counts as a fling
        if (e1.getX() - e2.getX() > layout.flingDistance && velocityX < layout.flingVelocity) {
            layout.flinging = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
