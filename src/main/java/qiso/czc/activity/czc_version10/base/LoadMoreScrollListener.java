/*
 * Asks a RefreshRecyclerView for its next page when the last row is reached. On every scroll state
 * change it stores the last visible position and a scrolled flag in the view's shared fields. It
 * fires the view's LoadMoreListener when the finger last moved up and no load is running.
 */
package qiso.czc.activity.czc_version10.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
	final RefreshRecyclerView refreshView;
	LoadMoreScrollListener(final RefreshRecyclerView refreshView){
		this.refreshView=refreshView;
	}
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if(refreshView.getAdapter() == null){
			return;
		}

		if(refreshView.getLayoutManager() == null){
			return;
		}

		if(refreshView.getLayoutManager() instanceof StaggeredGridLayoutManager){ //瀑布流布局

			StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) refreshView.getLayoutManager();
			int[] lastPositions = new int[lm.getSpanCount()];
			// A staggered grid reports one last position per span, so the largest is kept; spans
			// reporting [4, 7, 5] give 7.
			lm.findLastVisibleItemPositions(lastPositions);
			refreshView.lastVisiblePosition = refreshView.findMaxValue(lastPositions);

		} else if(refreshView.getLayoutManager() instanceof GridLayoutManager){ //网格布局
			GridLayoutManager lm = (GridLayoutManager) refreshView.getLayoutManager();
			refreshView.lastVisiblePosition = lm.findLastVisibleItemPosition();
		} else { //线性布局
			LinearLayoutManager lm = (LinearLayoutManager) refreshView.getLayoutManager();
			refreshView.lastVisiblePosition = lm.findLastVisibleItemPosition();
		}

		// getAdapter returns the wrapper, whose count includes the footer: 20 data items with load
		// more on give 21, so loading triggers once index 20 is visible.
		int itemCount = refreshView.getAdapter().getItemCount();

		refreshView.scrollDetected = true;

		// isLoadingMore is set before the listener runs and stays true until clearLoading, so
		// later state changes cannot start a second load.
		if((refreshView.scrollDeltaY < 0) && itemCount != 0 && refreshView.lastVisiblePosition >= (itemCount - 1) && !refreshView.isLoadingMore){
			if(refreshView.loadMoreEnabled) {
				refreshView.markLoading();
				refreshView.refreshPending = true;
				if (refreshView.loadMoreListener != null) {

					refreshView.loadMoreListener.onLoadMore();
				}
			}				
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}
}
