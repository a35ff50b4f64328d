package qiso.czc.customview.widget;

import android.view.ViewTreeObserver;

/**
 * Takes the XListView header's content height, once laid out, as the pull distance that starts
 * a refresh.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView listView;

    HeaderLayoutListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.pullRefreshHeight = listView.headerContentLayout.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
