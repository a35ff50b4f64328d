/*
 * Shows or hides a back-to-top button as a RecyclerView scrolls, based on the last visible item
 * position. On every scroll event it reads refreshFragment.layoutManager, so that field must
 * already be set before the list can scroll.
 */
package qiso.czc.activity.czc_version10.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.utils.common.DebugLog;

class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    final SimplePullToRefreshFragment refreshFragment;
    final MyImageView backToTopButton;

    ScrollVisibilityListener(SimplePullToRefreshFragment refreshFragment, MyImageView backToTopButton) {
        this.refreshFragment = refreshFragment;
        this.backToTopButton = backToTopButton;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int end_position;
        // GridLayoutManager is a subclass of LinearLayoutManager, so both branches call the same
        // method; the else branch assumes the list uses a LinearLayoutManager.
        if (refreshFragment.layoutManager instanceof GridLayoutManager) {
            end_position = ((GridLayoutManager) refreshFragment.layoutManager).findLastVisibleItemPosition();   //获取最后一个可见的ItemPosition
        } else {
            end_position = ((LinearLayoutManager) refreshFragment.layoutManager).findLastVisibleItemPosition();   //获取最后一个可见的ItemPosition
        }
        DebugLog.logError("opeee",end_position);
        // 滚动超过第8项时显示按钮
        if (end_position > 8) {
            backToTopButton.setVisibility(View.VISIBLE);
        } else {
            backToTopButton.setVisibility(View.GONE);
        }

    }
}
