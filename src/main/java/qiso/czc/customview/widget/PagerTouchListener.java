/*
 * Feeds every touch on the pager to a GestureDetector while leaving the touch itself unhandled.
 */
package qiso.czc.customview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener {
    final ClickableViewPager pager;
    final GestureDetector detector;

    PagerTouchListener(ClickableViewPager pager, GestureDetector detector) {
        this.pager = pager;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // false lets the view's own onTouchEvent still run after the detector has seen the event.
        return false;
    }
}
