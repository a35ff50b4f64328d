/*
 * Dismisses the dialog's popup window as soon as a finger touches the watched view.
 */
package qiso.czc.customview.widget;

import android.view.MotionEvent;
import android.view.View;

class BrandPopTouchListener implements View.OnTouchListener {
    final BrandPopDialog dialog;

    BrandPopTouchListener(BrandPopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            dialog.popupDialog.dismiss();
        }
        // Returning false leaves the touch unconsumed, so the view still receives it normally.
        return false;
    }
}
