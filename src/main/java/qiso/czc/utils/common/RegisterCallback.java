/*
 * Closes the owner's popupWindow when a touch lands outside the view, whether it arrives as
 * ACTION_OUTSIDE or as a down outside its bounds; every other touch is left unhandled.
 */
package qiso.czc.utils.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch interceptor of a CustomPopupWindow without background: a touch outside its content
 * closes it.
 */
class RegisterCallback implements View.OnTouchListener {
    final CustomPopupWindow owner;

    RegisterCallback(CustomPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Coordinates are relative to the view, so a down at x = -5 or at x = width counts as
        // outside.
        boolean outside = x < 0 || x >= view.getWidth() || y < 0 || y >= view.getHeight();
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN && outside)) {
            this.owner.popupWindow.dismiss();
            // Returning true consumes the touch that closed the popup.
            return true;
        }
        return false;
    }
}
