/*
 * Closes LiveGoodSelectActivity's sort popup when the watched view is first touched.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {
    final LiveGoodSelectActivity activity;

    TouchHideListener(LiveGoodSelectActivity activity) { this.activity = activity;}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts, so one gesture dismisses the popup at most once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.sortPopup != null) {
                activity.sortPopup.dismissPopup();
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
