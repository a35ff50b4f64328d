package qiso.czc.customview.cn.pulltorefresh_view;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;

class LoadMoreForwarder implements BaseRecyclerAdapter.OnLoadMoreListener {

    final PullToRefreshRecyclerView pullToRefreshRecyclerView;

    LoadMoreForwarder(PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        this.pullToRefreshRecyclerView = pullToRefreshRecyclerView;
    }

    @Override
    public void onLoadMoreRequested() {
        // The listener is read when load-more fires, so it can be set later. When it is null, the
        // request is dropped.
        if (pullToRefreshRecyclerView.loadMoreListener != null) {
            pullToRefreshRecyclerView.loadMoreListener.onLoadMoreRequested();
        }
    }
}
