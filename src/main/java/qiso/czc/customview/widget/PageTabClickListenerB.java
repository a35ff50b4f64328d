/*
 * Debounced click listener that forwards each tap on a page tab to the goods view's
 * clickPageViewTabs, passing the tapped view; the binder reference is only stored.
 */
package qiso.czc.customview.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageTabClickListenerB extends DebouncingOnClickListener {
    final SearchPictureGoodView$$ViewBinder viewBinder;
    final SearchPictureGoodView goodsView;

    PageTabClickListenerB(SearchPictureGoodView$$ViewBinder viewBinder, SearchPictureGoodView goodsView) {
        this.viewBinder = viewBinder;
        this.goodsView = goodsView;
    }

    @Override
    public void doClick(View v) {
        goodsView.clickPageViewTabs(v);
    }
}
