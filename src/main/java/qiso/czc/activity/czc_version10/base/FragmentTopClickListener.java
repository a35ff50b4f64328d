/*
 * Scrolls a SimplePullToRefreshFragment's list smoothly back to the first item when the top image
 * is clicked, and hides the image immediately; the fragment's refreshView is read at click time.
 */
package qiso.czc.activity.czc_version10.base;

import android.view.View;

import qiso.czc.customview.widget.MyImageView;

class FragmentTopClickListener implements View.OnClickListener {
	final SimplePullToRefreshFragment fragment;
	final MyImageView topImage;
	FragmentTopClickListener(final SimplePullToRefreshFragment fragment, final MyImageView topImage){
		this.fragment=fragment;
		this.topImage=topImage;
	}
	@Override
	public void onClick(View v) {
		fragment.refreshView.getRecyclerView().smoothScrollToPosition(0);
		topImage.setVisibility(View.GONE);
	}
}
