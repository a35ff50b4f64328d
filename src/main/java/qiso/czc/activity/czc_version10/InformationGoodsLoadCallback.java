/*
 * Appends a page of goods to the activity's goods list, advances pageIndex, then updates the grid
 * according to the direction string. On the first success while lastIndex is 0, it measures the
 * vertical gap between midLayout and brandLayout to use as a scroll threshold. A "None" load
 * builds the grid adapter and compares the scroll position with that threshold. "Down" and "Up"
 * only notify the adapter and end the pull-to-refresh, and "Up" toasts when its page came back
 * empty. Errors also end the refresh.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.GoodsColumnAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.ToastHelper;

class InformationGoodsLoadCallback extends ListDialogCallback<Goods> {
    final String direction;
    final List_InformationGoodsActivity activity;

    InformationGoodsLoadCallback(List_InformationGoodsActivity list_InformationGoodsActivity, Context context, Class mClass, String direction) {
        super(context, mClass);
        this.activity = list_InformationGoodsActivity;
        this.direction = direction;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        this.activity.refreshScroll.onRefreshComplete();
    }

    @Override
    public void onSuccess(List<Goods> list, Call arg0, Response arg1) {
        // lastIndex works as a once-only flag: it becomes 1 after the measurement, so later pages
        // skip this block.
        if (this.activity.lastIndex == 0) {
            int[] maLocation = new int[2];
            int[] blLocation = new int[2];
            this.activity.midLayout.getLocationInWindow(maLocation);
            this.activity.brandLayout.getLocationInWindow(blLocation);
            // Example: midLayout at window y 900 and brandLayout at y 300 give a threshold of 600.
            // A zero or negative gap falls back to the fixed 445.
            this.activity.scrollThreshold = maLocation[1] - blLocation[1];
            if (this.activity.scrollThreshold <= 0) {
                this.activity.scrollThreshold = 445;
            }
            List_InformationGoodsActivity list_InformationGoodsActivity = this.activity;
            list_InformationGoodsActivity.lastIndex = list_InformationGoodsActivity.lastIndex + 1;
        }
        // goods is the same list the GoodsColumnAdapter was built over, so appending here is what
        // a later notifyDataSetChanged displays.
        this.activity.goods.addAll(list);
        List_InformationGoodsActivity list_InformationGoodsActivity2 = this.activity;
        // pageIndex advances on every success, even when the page is empty.
        list_InformationGoodsActivity2.pageIndex = list_InformationGoodsActivity2.pageIndex + 1;
        // 0: first load, 1: pull down, 2: pull up
        int mode = -1;
        // String switch on the direction: each hash case is confirmed with equals, so an unknown
        // direction leaves mode at -1 and the default branch changes nothing.
        switch(this.direction.hashCode()) {
            case 2136258:
                if (this.direction.equals("Down")) {
                    mode = 1;
                }
                break;
            case 2433880:
                if (this.direction.equals("None")) {
                    mode = 0;
                }
                break;
            case 2747:
                if (this.direction.equals("Up")) {
                    mode = 2;
                }
                break;
        }
        switch(mode) {
            case 0:
                // Checks the total list, so this toast fires only when the first load found
                // nothing.
                if (this.activity.goods.size() == 0) {
                    ToastHelper.showToast(this.activity.context, "暂无相关品牌商品!");
                }
                // A columnCount of 2 or 1 picks the grid or list item layout; any other value
                // keeps whatever goodsAdapter already held.
                if (this.activity.columnCount == 2) {
                    this.activity.goodsGrid.setNumColumns(this.activity.columnCount);
                    this.activity.goodsAdapter = new GoodsColumnAdapter(this.activity.context, R.layout.gridview_item_homerecommend, this.activity.columnCount, this.activity.goods);
                } else if (this.activity.columnCount == 1) {
                    this.activity.goodsGrid.setNumColumns(this.activity.columnCount);
                    this.activity.goodsAdapter = new GoodsColumnAdapter(this.activity.context, R.layout.gridview_item_listgoods, this.activity.columnCount, this.activity.goods);
                }
                this.activity.goodsGrid.setAdapter(this.activity.goodsAdapter);
                // When the scroll view has not moved since the recorded offset, the position is
                // settled: below the threshold hides popShopLayout, at or above it leaves the
                // layout as is. When it has moved, a message carrying the scroll view is posted
                // after 5 ms, and the current offset is recorded for the next comparison.
                if (this.activity.scrollOffset == this.activity.scrollView.getScrollY()) {
                    if (this.activity.scrollOffset < this.activity.scrollThreshold) {
                        this.activity.popShopLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                this.activity.handler.sendMessageDelayed(this.activity.handler.obtainMessage(this.activity.scrollMessageWhat, this.activity.scrollView), 5);
                this.activity.scrollOffset = this.activity.scrollView.getScrollY();
                return;
            case 1:
                this.activity.goodsAdapter.notifyDataSetChanged();
                this.activity.refreshScroll.onRefreshComplete();
                return;
            case 2:
                // Tests this page's size rather than the total, so the toast means the pull-up
                // fetched nothing new.
                if (list.size() == 0) {
                    ToastHelper.showToast(this.activity.context, "没有更多数据！");
                }
                this.activity.goodsAdapter.notifyDataSetChanged();
                this.activity.refreshScroll.onRefreshComplete();
                return;
            default:
                return;
        }
    }
}
