/*
 * Connects the frame layout's PtrHandler callbacks to PullToRefreshRecyclerView. When a refresh
 * starts, it notifies whichever listeners are set on that view. The frame only starts a pull when
 * the view's recycler view can be pulled down.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import qiso.czc.utils.common.DebugLog;

/**
 * pullToRefreshRecyclerView 刷新
 */

class RecyclerRefreshHandler implements PtrHandler {

    final PullToRefreshRecyclerView pullToRefreshRecyclerView;

    RecyclerRefreshHandler(PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        this.pullToRefreshRecyclerView = pullToRefreshRecyclerView;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        DebugLog.logError("onRefreshListener", "onRefreshListener");
        // If both listeners are set, both are notified. If neither is set, the refresh still
        // begins and no one is told.
        if (null != pullToRefreshRecyclerView.refreshListener) {
            pullToRefreshRecyclerView.refreshListener.onRefresh();
        }

        if (null != pullToRefreshRecyclerView.loadMoreListener) {
            pullToRefreshRecyclerView.loadMoreListener.onRefresh();
        }
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        //认为当前第一个view 即第0个items处于最顶部，即已经滑动到顶部了。
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, pullToRefreshRecyclerView.recyclerView, header);
    }
}
