/*
 * Starts a new RefreshTask after setting refreshMode to the pull direction.
 */
package qiso.czc.activity.czc_version10;

import android.widget.ScrollView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * Pull down rebuilds the exhibition lists, pull up adds more grid items.
 */
class ExhibitionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final Finder_Exhibition_DetailsActivity activity;

    ExhibitionRefreshListener(Finder_Exhibition_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // refreshMode is the only difference between the two pulls. It is set before execute, so
        // it holds the direction when the task starts.
        activity.refreshMode = "down";
        activity.new RefreshTask().execute();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.refreshMode = "up";
        activity.new RefreshTask().execute();
    }
}
