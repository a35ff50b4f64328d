/*
 * Finds the placeholder inside the content view and fixes its height to its first child's measured
 * height, so the space stays when that child is later moved out.
 */
package qiso.czc.customview.widget;

import android.view.ViewGroup;

class HoveringScrollHeightRunnable implements Runnable {
    final MyHoveringScrollView scrollView;
    final int id;

    HoveringScrollHeightRunnable(MyHoveringScrollView scrollView, int id) {
        this.scrollView = scrollView;
        this.id = id;
    }

    @Override
    public void run() {
        // Needs contentView already set and the child already measured; it also records
        // placeholderTop and hoverView for the reparent step.
        scrollView.placeholder = (ViewGroup) scrollView.contentView.findViewById(id);
        int measuredHeight = scrollView.placeholder.getChildAt(0).getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = scrollView.placeholder.getLayoutParams();
        layoutParams.height = measuredHeight;
        scrollView.placeholder.setLayoutParams(layoutParams);
        scrollView.placeholderTop = scrollView.placeholder.getTop();
        scrollView.hoverView = scrollView.placeholder.getChildAt(0);
    }
}
