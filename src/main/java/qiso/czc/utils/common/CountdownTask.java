/*
 * Runs one tick of a CountdownViewTimer. It computes the time left until endTime, then either
 * passes it to dispatchTick or finishes the countdown and notifies both listeners.
 */
package qiso.czc.utils.common;

import cn.iwgang.countdownview.CountdownView;

class CountdownTask implements Runnable {

    final CountdownViewTimer owner;

    CountdownTask(CountdownViewTimer owner) {
        this.owner = owner;
    }

    @Override public void run() {
        // The early return applies only when no listener is set. It stops ticking once the view
        // reference is missing, its view has been collected, or the countdown is finished.
        if (owner.listener == null) {
            //noinspection ConstantConditions
            if (owner.viewRef == null || owner.viewRef.get() == null || owner.finished) {
                return;
            }
        }

        synchronized (owner.viewRef) {
            long now = System.currentTimeMillis();
            long remaining = owner.endTime - now; // 剩余时长
            // For example, endTime 10000 at now 9500 gives 500 and a tick. Exactly 0 still ticks,
            // and the countdown ends on the next run, when the result is negative.
            if (remaining < 0) { // 倒计时结束
                owner.finished = true;
                // The view is read before stop() and then given to endListener.
                CountdownView endView = (CountdownView) owner.viewRef.get();
                owner.stop(); // 倒计时停止

                if (owner.listener != null) {
                    owner.listener.end();
                }
                if (owner.endListener != null) {
                    owner.endListener.onEnd(endView);
                }
            } else {
                owner.dispatchTick(remaining);
            }
        }
    }

}
