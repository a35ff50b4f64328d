/*
 * Each time a finger lifts off the watched view, asks the register activity to load channels if
 * online, passing the view and true.
 */
package qiso.czc.activity.czc_version10;

import android.view.MotionEvent;
import android.view.View;

class OptimizeRegisterTouchListener implements View.OnTouchListener {
    private final NewOptimizeRegisterActivity optimizeRegisterActivity;

    OptimizeRegisterTouchListener(NewOptimizeRegisterActivity optimizeRegisterActivity) {
        this.optimizeRegisterActivity = optimizeRegisterActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.optimizeRegisterActivity.loadChannelsIfOnline(v, true);
        }
        // Returning false leaves the touch unconsumed, so the view's own click and focus handling
        // still runs.
        return false;
    }
}
