/*
 * Receives a page of goods for SearchPictureGoodView and updates that view's shared state. It ends
 * the pull frame's refresh, replaces the list on page 1 or appends to it otherwise, and refreshes
 * the adapter. It tells the listener about load-more results only when loadingMore is set. The
 * loading dialog is shown before the request only when showScrollToTop is true, and is dismissed
 * after every request.
 */
package qiso.czc.customview.widget;

import java.util.List;

import api.callback.JsonListCallback;
import qiso.czc.model.cn.NewSeek;

class GoodsListCallback extends JsonListCallback<NewSeek.GoodsListBean> {
    final SearchPictureGoodView goodsView;
    final boolean showScrollToTop;

    GoodsListCallback(SearchPictureGoodView goodsView, Class clazz, boolean showScrollToTop) {
        super(clazz);
        this.goodsView = goodsView;
        this.showScrollToTop = showScrollToTop;
    }

    @Override
    public void onAfter(List<NewSeek.GoodsListBean> result, Exception e) {
        super.onAfter(result, e);
        // onAfter runs after both success and failure, so the dialog is dismissed either way.
        goodsView.loadingDialog.dismiss();
    }

    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        if (showScrollToTop) {
            goodsView.loadingDialog.show(goodsView.context);
        }
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
        super.onError(call, response, e);
        goodsView.newClassicFrameLayout.refreshComplete();
        if (goodsView.listener != null) {
            // Failures of a plain refresh are not reported to the listener; only load-more
            // failures are.
            if (goodsView.loadingMore) {
                goodsView.listener.onLoadFailed();
            }
        }
    }

    @Override
    public void onSuccess(List<NewSeek.GoodsListBean> result, okhttp3.Call call, okhttp3.Response response) {
        goodsView.newClassicFrameLayout.refreshComplete();
        // Page 1 means a fresh load, so old results are dropped first. The total shown comes from
        // the first item's totalCount, for example 48 when the items carry totalCount 48, and 0
        // when the page is empty.
        if (goodsView.pageCount == 1) {
            goodsView.goodsList.clear();
            if (result.size() > 0){
            	goodsView.totalGoodText.setText("已找到"+result.get(0).totalCount+"个相似商品");
            } else {
            	goodsView.totalGoodText.setText("已找到0个相似商品");
            }
        }
        goodsView.goodsList.addAll(result);
        goodsView.goodsAdapter.notifyDataSetChanged();
        if (goodsView.listener != null) {
            if (goodsView.loadingMore) {
                // Cleared before the listener runs, so a new load can start from inside
                // onLoadSuccess.
                goodsView.loadingMore = false;
                goodsView.listener.onLoadSuccess();
            }
        }
    }
}
