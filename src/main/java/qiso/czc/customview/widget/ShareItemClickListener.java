/*
 * On a tap in the share grid, reports the index and that item's shareName to the dialog's
 * itemSelectListener when one is set. It then dismisses the dialog whether or not a listener
 * exists.
 */
package qiso.czc.customview.widget;

import android.view.View;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.utils.common.DebugLog;

class ShareItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
	final ShareDialog dialog;

	ShareItemClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(View view, int index) {
		DebugLog.logError("asdssaddsad", index);
		if (dialog.itemSelectListener != null) {
			dialog.itemSelectListener.onItemSelected(index, dialog.adapter.getItem(index).shareName);
		}
		dialog.dismiss();
	}
}
