/*
 * Builds the load-more footer for a PullToRefreshRecyclerView and hands it to that view's adapter
 * as its loading view. PullToRefreshRecyclerView.setAdapter posts this task with a one-second
 * delay, and the view's adapter and recyclerView must be set by the time it runs.
 */
package qiso.czc.customview.cn.pulltorefresh_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import qiso.czc.activity.czc_version10.R;

class AddFooterRunnable implements Runnable {

    final PullToRefreshRecyclerView pullToRefreshRecyclerView;

    AddFooterRunnable(PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        this.pullToRefreshRecyclerView = pullToRefreshRecyclerView;
    }

    @Override
    public void run() {
        // The parent is passed only so layout params can be generated, and the view is not
        // attached.
        View view=LayoutInflater.from(pullToRefreshRecyclerView.context).inflate(R.layout.foot_load_more, (ViewGroup) pullToRefreshRecyclerView.recyclerView.getParent(), false);
        // Replaces the inflated params with full-width, wrap-height LinearLayout params.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pullToRefreshRecyclerView.adapter.setLoadingView(view);
    }
}
