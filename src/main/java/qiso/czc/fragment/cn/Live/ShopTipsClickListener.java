/*
 * Click handler for the shop tip hint that dismisses it, passing false to dismissHint.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

class ShopTipsClickListener implements View.OnClickListener {
	final LivePageCallback liveFragmentHolder;

	ShopTipsClickListener(LivePageCallback livePageCallback) {
		liveFragmentHolder = livePageCallback;
	}

	@Override
	public void onClick(View v) {
		liveFragmentHolder.fragment.hintView.dismissHint(false);
	}
}
