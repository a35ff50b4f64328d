/*
 * Click listener that jumps the home view's list back to its first item without animation, and
 * does nothing when the list is null.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.AbsListView;

class ScrollToTopClickListener implements View.OnClickListener {
    final HomePageNumView homeView;

    ScrollToTopClickListener(HomePageNumView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onClick(View v) {
        AbsListView listView = homeView.listView;
        if (listView != null) {
            listView.setSelection(0);
        }
    }
}
