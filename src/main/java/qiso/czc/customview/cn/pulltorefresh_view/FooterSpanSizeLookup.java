/*
 * Sizes grid cells for a PullToRefreshRecyclerView. An item whose view type isFullSpanType accepts
 * takes the manager's full span count, and every other item takes defaultSpanCount, which is 1.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

import android.support.v7.widget.GridLayoutManager;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;

class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final PullToRefreshRecyclerView pullToRefreshRecyclerView;
    final BaseRecyclerAdapter adapter;
    final GridLayoutManager manager;
    FooterSpanSizeLookup(PullToRefreshRecyclerView pullToRefreshRecyclerView, BaseRecyclerAdapter baseRecyclerAdapter, GridLayoutManager manager) {
        this.pullToRefreshRecyclerView = pullToRefreshRecyclerView;
        this.adapter = baseRecyclerAdapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        boolean result = pullToRefreshRecyclerView.isFullSpanType(type);
        // With a 3-column manager, a full-span type gets 3 and an ordinary item gets 1.
        return result ? manager.getSpanCount(): pullToRefreshRecyclerView.defaultSpanCount;

    }
}
