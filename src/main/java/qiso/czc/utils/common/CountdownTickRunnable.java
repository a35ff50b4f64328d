/*
 * Drives a ViewCountdown on that countdown's Handler. Each run redraws the layout chosen by
 * unitType, and the redraw lowers remaining by one, then the runnable reposts itself 1000 ms
 * later.
 */
package qiso.czc.utils.common;

class CountdownTickRunnable implements Runnable {

    final ViewCountdown countdown;

    CountdownTickRunnable(ViewCountdown vc) {
        countdown = vc;
    }

    @Override
    public void run() {
        // ViewCountdown.release sets remaining to -1, so a tick that is already queued ends here
        // without touching the released fields.
        if (countdown.remaining < 0) {
            return;
        }
        if (countdown.unitType.equals("day")) {
            countdown.updateDayLayout();
        }else if (countdown.unitType.equals("dayAct")){
            countdown.updateDayActLayout();
        } else {
            countdown.updateHourLayout();
        }

        if (countdown.remaining >= 0) {
            countdown.handler.postDelayed(this, 1000);
        }
    }
}
