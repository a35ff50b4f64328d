/*
 * Handles a click on the back-to-top image by smoothly scrolling the activity's list to the first
 * item, hiding the image at once rather than after the scroll ends.
 */
package qiso.czc.activity.czc_version10.base;

import android.view.View;

import qiso.czc.customview.widget.MyImageView;

class ActivityTopClickListener implements View.OnClickListener {
	final SimplePullToRefreshActivity activity;
	final MyImageView topImage;
	ActivityTopClickListener(final SimplePullToRefreshActivity activity, final MyImageView topImage){
		this.activity=activity;
		this.topImage=topImage;
	}
	@Override
	public void onClick(View v) {
		activity.refreshView.getRecyclerView().smoothScrollToPosition(0);
		topImage.setVisibility(View.GONE);
	}
}
