/*
 * Keeps the tab strip in step with the view pager and guards the first page: selecting page 0
 * without an available user jumps to page 1 instead.
 */
package qiso.czc.fragment.cn.Live;

import android.support.v4.view.ViewPager;
import android.view.View;

import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.ScreenUtils;

class LivePageChangeListener implements ViewPager.OnPageChangeListener {
	final LiveFragment fragment;

	LivePageChangeListener(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			if (!UserUtil.isAvailable(fragment.activity)) {
				fragment.viewPager.setCurrentItem(1);
				return;
			}
		}
		fragment.tabAdapter.setSelectedPosition(position);
		View centerView = fragment.layoutManager.findViewByPosition(position);
		if (centerView != null) {
			// The offset centres the tab on screen; e.g. a 1080 px screen and a 200 px tab give j
			// = (1080 - 200) / 2 = 440. A tab that is not laid out is not scrolled.
			int j = (ScreenUtils.getWidth() - centerView.getWidth()) / 2;
			fragment.layoutManager.scrollToPositionWithOffset(position, j);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
