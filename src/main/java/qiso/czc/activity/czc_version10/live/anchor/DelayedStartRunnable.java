/*
 * Pushes the activity's current elapsedSeconds into updateLiveTime, reaching AnchorActivity
 * through the LiveTimerTask it holds.
 */
package qiso.czc.activity.czc_version10.live.anchor;

class DelayedStartRunnable implements Runnable {
    final AnchorActivity.LiveTimerTask callback;

    DelayedStartRunnable(AnchorActivity.LiveTimerTask callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.updateLiveTime(callback.activity.elapsedSeconds);
    }
}
