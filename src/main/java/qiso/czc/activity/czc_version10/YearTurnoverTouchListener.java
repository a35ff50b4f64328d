/*
 * On a touch release (action 1, MotionEvent.ACTION_UP), calls setContentEditTextFocus with the
 * touched view and "4". It returns false in every case, so the view's normal touch handling still
 * runs.
 */
package qiso.czc.activity.czc_version10;

import android.view.MotionEvent;
import android.view.View;

class YearTurnoverTouchListener implements View.OnTouchListener {
    final NewRegisterTwoActivity activity;

    YearTurnoverTouchListener(NewRegisterTwoActivity newRegisterTwoActivity) {
        this.activity = newRegisterTwoActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != 1) {
            return false;
        }
        this.activity.setContentEditTextFocus(v, "4");
        return false;
    }
}
