/*
 * Tab-strip listener created on each page load. Selecting a tab moves the pager and smoothly
 * scrolls the strip to that tab. When tab 0, 1 or 2 becomes visible, the hint and open button are
 * hidden.
 */
package qiso.czc.fragment.cn.Live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import qiso.czc.live.PageSelectListener;

class LiveTabListener implements PageSelectListener {
	final LivePageCallback pageHolder;

	LiveTabListener(LivePageCallback livePageCallback) {
		pageHolder = livePageCallback;
	}

	@Override
	public void onPageSelected(int position) {
		pageHolder.fragment.viewPager.setCurrentItem(position);
		pageHolder.fragment.tabRecycler.smoothScrollToPosition(position);
	}

	@Override
	public void onItemChanged(RecyclerView recyclerView, int position, int offset) {
	}

	@Override
	public void onItemVisible(RecyclerView recyclerView, int position) {
		// Positions from 3 up leave both views unchanged.
		if (position == 0) {
			pageHolder.fragment.hintView.setVisibility(View.GONE);
			pageHolder.fragment.openButton.setVisibility(View.GONE);
		} else if (position == 1 || position == 2) {
			pageHolder.fragment.hintView.setVisibility(View.GONE);
			pageHolder.fragment.openButton.setVisibility(View.GONE);
		}
	}
}
