/*
 * Counts down to an absolute end time fixed at construction. start() schedules a WalletTimerTask
 * every 10 ms, and dispatchTick sends each tick to the listener and, while a CountdownView is
 * still referenced, to that view. stop() cancels the timer, removes tickRunnable from the Handler
 * and drops the view, after which start() can run again.
 */
package qiso.czc.utils.common;

import android.os.Handler;

import cn.iwgang.countdownview.CountdownView;

import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * 配合 CountdownView 倒计时控件使用的计时器
 * 工作原理：
 * 传入倒计时剩余毫秒数，在构造函数中将其转化为结束时间，
 * start() 后每10毫秒执行一次计时任务，
 * 判空后将tick分发给listener与CountdownView
 */
public class CountdownViewTimer {

    long endTime;

    private Timer timer;
    CountdownListener listener;
    private boolean stopped = true;

    Handler handler = new Handler();

    public interface CountdownListener {
        void onTick(long tick);
        void end();
    }

    boolean finished = false;

    Runnable tickRunnable = new CountdownTask(this);

    /**
     * The constructor wraps null here, so dispatchTick updates no view until this reference is
     * replaced.
     */
    WeakReference<CountdownView> viewRef;
    ViewEndListener endListener;

    public interface ViewEndListener {
        void onEnd(CountdownView view);
    }

    public CountdownViewTimer(long tick, CountdownListener listener) {
        // Example: tick 5000 at clock time T gives endTime T + 5000, so a later start() call does
        // not push the deadline back.
        endTime = System.currentTimeMillis() + tick; //毫秒为单位
        this.listener = listener;
        viewRef = new WeakReference<>(null);
    }

    public void start() {
        // A second start() while running does nothing. stopped begins true, so the first call goes
        // ahead.
        if (!stopped) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        stopped = false;
        timer = new Timer();
        // An initial delay of 0 fires the first tick at once.
        timer.schedule(new WalletTimerTask(this), 0, 10);
    }

    final void dispatchTick(long tick) {
        if (listener != null) {
            listener.onTick(tick);
        }
        if (viewRef == null) {
            return;
        }
        if (viewRef.get() == null) {
            return;
        }

        // A tick of 0 or less stops the view and shows all zeros instead of calling updateShow.
        if (tick > 0) {
            viewRef.get().updateShow(tick);
        } else {
            viewRef.get().stop();
            viewRef.get().allShowZero();
        }

    }

    public void stop() {
        stopped = true;
        finished = false;
        if (timer != null) {
            timer.cancel();
        }
        // After clear(), viewRef.get() is null, so later ticks reach only the listener.
        handler.removeCallbacks(tickRunnable);
        if (viewRef != null) {
            viewRef.clear();
        }
    }

}
