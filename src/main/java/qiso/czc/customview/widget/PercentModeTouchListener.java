/*
 * Makes the dialog's percent watcher the only active one when the view is touched; returning false
 * leaves the touch for normal handling.
 */
package qiso.czc.customview.widget;

import android.view.MotionEvent;
import android.view.View;

class PercentModeTouchListener implements View.OnTouchListener {
	final BatchModifiedPriceDialog dialog;

	PercentModeTouchListener(BatchModifiedPriceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		dialog.percentWatcher.setWatching(true);
		dialog.amountWatcher.setWatching(false);
		return false;
	}
}
