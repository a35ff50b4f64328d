/*
 * Click handler that asks the fragment's presenter to refresh, only when checkPermissions passes
 * and UserUtil.isAvailable holds for the fragment's activity.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;
import qiso.czc.utils.common.UserUtil;

class RefreshClickListener extends DebouncedClickListener {
	final LiveFragment fragment;

	RefreshClickListener(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onDebouncedClick(View v) {
		if (fragment.checkPermissions()) {
			if (UserUtil.isAvailable(fragment.activity)) {
				fragment.presenter.refresh();
			}
		}
	}
}
