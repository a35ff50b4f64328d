/*
 * Closes the main-business popup as soon as a finger touches down on the watched view.
 */
package qiso.czc.customview.widget;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
    final MainBusinessPopupWindow owner;

    OutsideTouchListener(MainBusinessPopupWindow mainBusinessPopupWindow) {
        this.owner = mainBusinessPopupWindow;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.popupWindow.dismiss();
                break;
        }
        // Returning false leaves the event unconsumed, so normal touch handling continues.
        return false;
    }
}
