/*
 * Pull-to-refresh handler for SearchPictureGoodView. It judges pull-down and pull-up against the
 * goods grid rather than the frame's content view, and it drives paging through the view's
 * pageCount and loadingMore fields.
 */
package qiso.czc.customview.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

class PullRefreshHandler extends PtrDefaultHandler2 {
    final SearchPictureGoodView goodView;

    PullRefreshHandler(SearchPictureGoodView goodView) {
        this.goodView = goodView;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, goodView.newGoodsGridView, header);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, goodView.newGoodsGridView, footer);
    }

    // loads the next page
    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // pageCount advances before the load, and loadingMore is set so that GoodsListCallback
        // appends the page and reports the outcome to the listener.
        goodView.pageCount++;
        goodView.loadingMore = true;
        goodView.loadGoods(false);
    }

    // reloads from the first page
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A refresh is ignored while a load-more is still pending, so pageCount is not reset under
        // it.
        if (!goodView.loadingMore) {
            goodView.pageCount = 1;
            goodView.loadGoods(false);
        }
    }
}
