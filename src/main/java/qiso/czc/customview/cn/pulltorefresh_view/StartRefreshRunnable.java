/*
 * Starts a refresh from code on the owning view's frame layout; setRefreshing(true) posts this
 * task with a 300 ms delay.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

class StartRefreshRunnable implements Runnable {
    final PullToRefreshRecyclerView pullToRefreshRecyclerView;

    StartRefreshRunnable(PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        this.pullToRefreshRecyclerView = pullToRefreshRecyclerView;
    }

    @Override
    public void run() {
        pullToRefreshRecyclerView.ptrFrameLayout.autoRefresh();
    }
}
