/*
 * Scrolls the product fragment's scroll view back to its top-left corner when run, and does
 * nothing if the view is null.
 */
package qiso.czc.fragment.home;

import android.widget.ScrollView;

class ScrollToTopRunnable implements Runnable {
    final ProductTopFragment fragment;

    ScrollToTopRunnable(ProductTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.scrollView != null) {
            fragment.scrollView.scrollTo(0, 0);
        }
    }
}
