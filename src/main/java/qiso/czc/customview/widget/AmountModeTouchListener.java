/*
 * Makes the dialog's amount watcher the only active one when the view it is attached to is
 * touched, so the percent watcher stops reacting to edits.
 */
package qiso.czc.customview.widget;

import android.view.MotionEvent;
import android.view.View;

class AmountModeTouchListener implements View.OnTouchListener {
	final BatchModifiedPriceDialog dialog;

	AmountModeTouchListener(BatchModifiedPriceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		dialog.percentWatcher.setWatching(false);
		dialog.amountWatcher.setWatching(true);
		// Returning false leaves the touch unconsumed, so focus and cursor handling still run as
		// usual.
		return false;
	}
}
