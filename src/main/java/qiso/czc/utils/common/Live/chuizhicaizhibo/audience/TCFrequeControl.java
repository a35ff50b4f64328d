/*
 * Sliding-window limiter: it keeps the trigger times from the last cycle and refuses a trigger
 * once counts of them are in the window.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.audience;

import java.util.LinkedList;

/**
 * 频率控制：在 cycleSeconds 秒内最多触发 counts 次。
 */
public class TCFrequeControl {

    private final LinkedList<Long> triggerTimes = new LinkedList<>();
    private int counts = 1;
    private long cycleMillis = 1000;

    public void init(int counts, int cycleSeconds) {
        this.counts = counts;
        this.cycleMillis = cycleSeconds * 1000L;
        triggerTimes.clear();
    }

    /** 本次是否允许触发；允许时记下触发时间 */
    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        // Times at least one cycle old drop off the front. With counts 2 and a 1 s cycle, triggers
        // at 0 and 300 ms pass, 600 ms is refused, and 1000 ms passes.
        while (!triggerTimes.isEmpty() && now - triggerTimes.getFirst() >= cycleMillis) {
            triggerTimes.removeFirst();
        }
        if (triggerTimes.size() >= counts) {
            return false;
        }
        triggerTimes.addLast(now);
        return true;
    }
}
