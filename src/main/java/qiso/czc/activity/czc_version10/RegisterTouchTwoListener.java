/*
 * When a touch on the view ends, calls the register activity's allKeyboard with the view and the
 * tag "2".
 */
package qiso.czc.activity.czc_version10;

import android.view.MotionEvent;
import android.view.View;

class RegisterTouchTwoListener implements View.OnTouchListener {
    final NewRegisterTwoActivity activity;

    RegisterTouchTwoListener(NewRegisterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP. Returning false lets the view go on handling the
        // touch itself.
        if (event.getAction() == 1) {
            this.activity.allKeyboard(v, "2");
        }
        return false;
    }
}
