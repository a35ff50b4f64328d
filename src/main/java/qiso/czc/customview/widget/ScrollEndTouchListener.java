/*
 * Sets ScrollView_Double's atBottomEdge on every touch of the upper page's scroll view. It returns
 * false, so the scroll view still scrolls normally.
 */
package qiso.czc.customview.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

class ScrollEndTouchListener implements View.OnTouchListener {
    private final ScrollView_Double doubleScrollView;

    ScrollEndTouchListener(ScrollView_Double scrollView_double) {
        doubleScrollView = scrollView_double;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScrollView sv = (ScrollView) v;
        int childH = sv.getChildAt(0).getMeasuredHeight();
        int svH = sv.getMeasuredHeight();
        int svY = sv.getScrollY();
        // True only when the view is scrolled exactly to its end, for example scrollY 2000 with a
        // 3000 px child in a 1000 px view, and the upper page is showing.
        if (svY == childH - svH && doubleScrollView.scrollPosition == 0) {
            doubleScrollView.atBottomEdge = true;
        } else {
            doubleScrollView.atBottomEdge = false;
        }
        return false;
    }
}
