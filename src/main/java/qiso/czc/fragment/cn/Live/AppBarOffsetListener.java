/*
 * Toggles pull-to-refresh on the selected tab page as the app bar scrolls. Refresh is allowed only
 * when the bar is fully expanded (offset 0), which also hides the hint and open button. Any other
 * offset turns refresh off.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
	final LiveFragment fragment;

	AppBarOffsetListener(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		//多页面切换 滑动时
		if (fragment.fragments != null && fragment.fragments.size() > 0) {
			// The tab adapter's selected position is used as the index into fragments, so both
			// lists must stay in the same order.
			LiveLazyFragment fragment1 = (LiveLazyFragment) fragment.fragments.get(fragment.tabAdapter.getSelectedPosition());
			if (fragment1 != null && fragment1.getPtrFrameLayout() != null) {
				if (verticalOffset == 0) {
					fragment1.getPtrFrameLayout().setMode(PtrFrameLayout.Mode.REFRESH);//具备下拉刷新
					fragment.hintView.setVisibility(View.GONE);
					fragment.openButton.setVisibility(View.GONE);
				} else {
					//不能刷新
					fragment1.getPtrFrameLayout().setMode(PtrFrameLayout.Mode.NONE);  //也不具备下拉刷新
				}
			}
		}
	}
}
