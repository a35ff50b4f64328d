package qiso.czc.customview.widget;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.c_2;

/**
 * Both checks below use newGoodsGridView instead of the content view the frame passes in.
 */
class PullRefreshHandler extends c_2 {
    final SearchPictureGoodView goodView;

    PullRefreshHandler(SearchPictureGoodView goodView) {
        this.goodView = goodView;
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.d_2.c(frame, goodView.newGoodsGridView, header);
    }

    @Override
    public boolean b(PtrFrameLayout frame, View content, View footer) {
        return c_2.d(frame, goodView.newGoodsGridView, footer);
    }

    // loads the next page
    @Override
    public void a(PtrFrameLayout frame) {
        // The page number is advanced before the request is issued.
        goodView.pageCount++;
        goodView.loadGoods(false);
    }

    // reloads from the first page
    @Override
    public void b(PtrFrameLayout frame) {
        // Skipped while loadingMore is set, so a reload does not reset pageCount under a pending
        // page load.
        if (!goodView.loadingMore) {
            goodView.pageCount = 1;
            goodView.loadGoods(false);
        }
    }
}
