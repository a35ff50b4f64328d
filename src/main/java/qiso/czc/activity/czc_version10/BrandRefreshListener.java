/*
 * Handles pull-to-refresh on the brand list. When an adapter exists, it resets paging to page 1,
 * clears the list and reloads it in the "Down" direction. Without an adapter there is nothing to
 * reload, so it only stops the spinner.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.widget.SwipeRefreshLayout;

import qiso.czc.utils.common.DebugLog;

class BrandRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Finder_BrandActivity activity;

    BrandRefreshListener(Finder_BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.brandAdapter != null) {
            // Paging state goes back to the first page before loadBrands runs, and the log after
            // it records that page count.
            activity.pageCount = 1;
            activity.loading = false;
            activity.brandAdapter.notifyItemRangeRemoved(0, activity.brandAdapter.getItemCount());//直接刷新
            activity.brands.clear();
            activity.loadBrands("Down");
            DebugLog.logError("activity.Finder_BrandActivity", "Down" + activity.pageCount);
        } else {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
