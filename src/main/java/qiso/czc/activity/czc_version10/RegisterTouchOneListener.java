/*
 * When a touch on the view ends, calls the register activity's allKeyboard with the view and the
 * tag "1".
 */
package qiso.czc.activity.czc_version10;

import android.view.MotionEvent;
import android.view.View;

class RegisterTouchOneListener implements View.OnTouchListener {
    final NewRegisterTwoActivity activity;

    RegisterTouchOneListener(NewRegisterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. Returning false leaves the event to the view's normal
        // handling.
        if (event.getAction() == 1) {
            this.activity.allKeyboard(v, "1");
        }
        return false;
    }
}
