// Stand-in for CountdownView (cn.iwgang.countdownview): a text view that counts a time span down to zero.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stub behaviour: the time appears through TextView.setText, so TextView styling applies to it.
 * The library's CountdownView extends View and draws the time and its suffixes on a canvas itself.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private boolean showDay = true;
    private boolean showHour = true;
    private boolean showMinute = true;
    private boolean showSecond = true;
    private boolean showMillisecond;
    private CountDownTimer timer;
    private long remainTime;
    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval;
    private long previousIntervalCallbackTime;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Counts down from millisecond to zero, showing the remaining time at every tick.
     */
    public void start(long millisecond) {
        stop();
        if (millisecond <= 0) {
            allShowZero();
            return;
        }
        previousIntervalCallbackTime = millisecond;
        updateShow(millisecond);
        timer = new CountDownTimer(millisecond, showMillisecond ? 10 : 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                allShowZero();
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void allShowZero() {
        updateShow(0);
    }

    public void updateShow(long ms) {
        remainTime = ms;
        long day = ms / (1000 * 60 * 60 * 24);
        long hour = showDay ? ms % (1000 * 60 * 60 * 24) / (1000 * 60 * 60) : ms / (1000 * 60 * 60);
        long minute = ms % (1000 * 60 * 60) / (1000 * 60);
        long second = ms % (1000 * 60) / 1000;
        long millisecond = ms % 1000 / 10;
        StringBuilder text = new StringBuilder();
        if (showDay) {
            text.append(day).append("天");
        }
        if (showHour) {
            text.append(String.format(Locale.US, "%02d", hour));
        }
        if (showMinute) {
            text.append(text.length() > 0 && showHour ? ":" : "").append(String.format(Locale.US, "%02d", minute));
        }
        if (showSecond) {
            text.append(text.length() > 0 && (showHour || showMinute) ? ":" : "").append(String.format(Locale.US, "%02d", second));
        }
        if (showMillisecond) {
            text.append(".").append(String.format(Locale.US, "%02d", millisecond));
        }
        setText(text);
        if (intervalListener != null && interval > 0 && previousIntervalCallbackTime - ms >= interval) {
            previousIntervalCallbackTime = ms;
            intervalListener.onInterval(this, ms);
        }
    }

    public void customTimeShow(boolean isShowDay, boolean isShowHour, boolean isShowMinute, boolean isShowSecond,
                               boolean isShowMillisecond) {
        showDay = isShowDay;
        showHour = isShowHour;
        showMinute = isShowMinute;
        showSecond = isShowSecond;
        showMillisecond = isShowMillisecond;
        updateShow(remainTime);
    }

    /**
     * Stub behaviour: only the show-day setting of the config is applied here. The library's
     * dynamicShow also applies text size, colour and suffix settings, which this stub's config
     * does not hold.
     */
    public void dynamicShow(DynamicConfig config) {
        if (config.isShowDay() != null) {
            showDay = config.isShowDay();
        }
        updateShow(remainTime);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    /**
     * The listener hears of the remaining time each time another interval (in ms) has passed.
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
    }
}
