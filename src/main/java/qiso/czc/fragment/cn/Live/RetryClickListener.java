/*
 * Click handler that runs the fragment's loadIndex again when tapped.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;

class RetryClickListener extends DebouncedClickListener {
	final LiveFragment fragment;

	RetryClickListener(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onDebouncedClick(View v) {
		fragment.loadIndex();
	}
}
