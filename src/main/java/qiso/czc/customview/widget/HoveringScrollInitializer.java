/*
 * Wraps the scroll view's original first child in a HoveringContainer, which then becomes the
 * scroll view's only child.
 */
package qiso.czc.customview.widget;

import android.view.ViewGroup;
import android.widget.ScrollView;

class HoveringScrollInitializer implements Runnable {
    final MyHoveringScrollView scrollView;

    HoveringScrollInitializer(MyHoveringScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // Initialise contentView, removeAllViews, add HoveringContainer with contentView

        scrollView.contentView = (ViewGroup) scrollView.getChildAt(0);
        // The content must be detached here before addView, since a view can have only one parent.
        scrollView.removeAllViews();

        ScrollView hoveringScrollView = new MyHoveringScrollView.HoveringContainer(scrollView.getContext(), scrollView);
        hoveringScrollView.addView(scrollView.contentView);

        scrollView.addView(hoveringScrollView);
    }
}
