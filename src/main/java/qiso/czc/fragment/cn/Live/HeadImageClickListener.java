/*
 * Click handler created on each page load with the LivePageBean whose header image was shown; its
 * click hook checks that bean's getGetheadimg for null.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.model.cn.live.LivePageBean;
import qiso.czc.utils.common.DebouncedClickListener;

class HeadImageClickListener extends DebouncedClickListener {
	final LivePageCallback pageHolder;
	final LivePageBean bean;

	HeadImageClickListener(LivePageCallback livePageCallback, LivePageBean livePageBean) {
		super();
		pageHolder = livePageCallback;
		bean = livePageBean;
	}

	@Override
	protected void onDebouncedClick(View v) {
		if (bean.getGetheadimg() == null) {
			return;
		}
	}
}
