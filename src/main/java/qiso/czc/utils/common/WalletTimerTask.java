/*
 * Runs on the Timer's thread and posts the owner's tick runnable to owner.handler, so the tick
 * itself runs on that handler's thread.
 */
package qiso.czc.utils.common;

import java.util.TimerTask;

class WalletTimerTask extends TimerTask {

    final CountdownViewTimer owner;

    WalletTimerTask(CountdownViewTimer owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.handler.post(owner.tickRunnable);
    }

}
