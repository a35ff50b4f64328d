/*
 * Scroll listener for Finder_BrandActivity's brand list that loads the next page when the user
 * stops scrolling at the end. onScrolled keeps activity.lastVisibleItem current.
 * onScrollStateChanged compares that value with the adapter's item count. If loading is set and
 * the last page was full, it raises pageCount and calls loadBrands with "Up".
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;

import qiso.czc.utils.common.DebugLog;

class FinderBrandScrollListener extends RecyclerView.OnScrollListener {

    final Finder_BrandActivity activity;

    FinderBrandScrollListener(Finder_BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // All three must hold: loading is set, scrolling has stopped, and the last visible
        // position is the adapter's final index, for example position 39 with 40 items.
        if (activity.loading && newState == RecyclerView.SCROLL_STATE_IDLE
                && activity.lastVisibleItem + 1 == activity.brandAdapter.getItemCount()) {
            DebugLog.logError("activity.Finder_BrandActivity",activity.brandAdapter.getItemCount());
            // Pages hold 20 brands, so a short last page means there is no more data. With
            // pageCount 2 and 35 brands, 40 > 35 holds and nothing loads. With 40 brands the test
            // is false, pageCount becomes 3 and the next page is requested.
            if (activity.pageCount * 20 > activity.brands.size()) {
            } else {
                activity.pageCount++;
                activity.loadBrands("Up");
                DebugLog.logError("activity.Finder_BrandActivity","up"+activity.pageCount);
            }
        }
        DebugLog.logError("activity.Finder_BrandActivity","up"+activity.loading);
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int[] lastPositions = activity.layoutManager.findLastVisibleItemPositions(null);
        // Two entries are read, so the returned array must hold at least two positions; the larger
        // becomes lastVisibleItem.
        activity.lastVisibleItem = Math.max(lastPositions[0], lastPositions[1]);
        DebugLog.logError("activity.Finder_BrandActivity",activity.lastVisibleItem);
    }
}
