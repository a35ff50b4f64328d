/*
 * Closes the owning ScreenPopupWindow's popupWindow when a touch starts (action 0, ACTION_DOWN).
 * It returns false, so the event is not consumed and can still reach other handlers.
 */
package qiso.czc.customview.widget;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements View.OnTouchListener {

    final ScreenPopupWindow screenPopupWindow;

    DismissOnTouchListener(ScreenPopupWindow screenPopupWindow) {
        this.screenPopupWindow = screenPopupWindow;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            this.screenPopupWindow.popupWindow.dismiss();
        }
        return false;
    }
}
