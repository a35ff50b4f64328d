package qiso.czc.customview.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Marks when the lower page is scrolled to its top, so a further pull down returns to the upper
 * page. Returning false lets the ScrollView keep handling the touch.
 */
class ChildBottomTouchListener implements View.OnTouchListener {
    private final ScrollView_Double doubleScrollView;

    ChildBottomTouchListener(ScrollView_Double scrollView_double) {
        doubleScrollView = scrollView_double;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScrollView sv = (ScrollView) v;
        doubleScrollView.atTopEdge = sv.getScrollY() == 0 && doubleScrollView.scrollPosition == 1;
        return false;
    }
}
