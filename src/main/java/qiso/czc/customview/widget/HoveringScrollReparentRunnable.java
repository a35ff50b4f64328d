/*
 * Moves hoverView between its placeholder and the scroll view according to the scroll offset top.
 */
package qiso.czc.customview.widget;

import android.view.ViewParent;

class HoveringScrollReparentRunnable implements Runnable {
    final MyHoveringScrollView scrollView;
    final int top;

    HoveringScrollReparentRunnable(MyHoveringScrollView scrollView, int top) {
        this.scrollView = scrollView;
        this.top = top;
    }

    @Override
    public void run() {
        // Nothing happens until the height step has set placeholder.
        if (scrollView.placeholder == null) {
            return;
        }
        // For example, with placeholderTop 300, top 320 moves the view onto the scroll view and
        // top 280 moves it back; the parent checks keep repeated calls from moving it twice.
        if (top >= scrollView.placeholderTop && scrollView.hoverView.getParent() == scrollView.placeholder) {
            // move hoverView from the placeholder onto the scroll view
            scrollView.placeholder.removeView(scrollView.hoverView);
            scrollView.addView(scrollView.hoverView);
        } else if (top < scrollView.placeholderTop) {
            ViewParent parent = scrollView.hoverView.getParent();
            if (parent == scrollView) {
                // remove hoverView and add to placeholder
                scrollView.removeView(scrollView.hoverView);
                scrollView.placeholder.addView(scrollView.hoverView);
            }
        }
    }
}
