/*
 * Toggles the back-to-top image of a SimplePullToRefreshActivity as its list scrolls. On each
 * scroll callback it reads the activity's layoutManager field and shows the image once the list is
 * far enough down.
 */
package qiso.czc.activity.czc_version10.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.utils.common.DebugLog;

class ActivityScrollListener extends RecyclerView.OnScrollListener {
	final SimplePullToRefreshActivity activity;
	final MyImageView topImage;
	ActivityScrollListener(final SimplePullToRefreshActivity activity,final MyImageView topImage){
		this.activity=activity;
		this.topImage=topImage;
	}
	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);

	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		int position;
		// The layout manager must be a LinearLayoutManager or a subclass of it; anything else
		// fails the cast in the else branch.
		if (activity.layoutManager instanceof GridLayoutManager) {
			GridLayoutManager gridLayoutManager = (GridLayoutManager) activity.layoutManager;
			position = gridLayoutManager.findLastVisibleItemPosition();
		} else {
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) activity.layoutManager;
			position = linearLayoutManager.findLastVisibleItemPosition();
		}
		DebugLog.logError("opeee", position);
		// Positions are zero-based, so the image appears once index 9 (the tenth item) or later is
		// the last visible row, and hides again at index 8 or below.
		if (position > 8) {
			topImage.setVisibility(View.VISIBLE);
		} else {
			topImage.setVisibility(View.GONE);
		}
	}
}
