/*
 * Click handler, through DebouncedClickListener's onDebouncedClick hook, that finishes the
 * activity hosting the given LiveFragment.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.utils.common.DebouncedClickListener;

class BackClickListener extends DebouncedClickListener {
	final LiveFragment fragment;

	BackClickListener(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onDebouncedClick(View v) {
		fragment.getActivity().finish();
	}
}
