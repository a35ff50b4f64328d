/*
 * Counts down a number of seconds into day, hour, minute and second TextViews. start() stores the
 * unit type and runs CountdownTickRunnable, which calls one of the three update methods every
 * second through handler. Each update splits remaining into fields, writes zero-padded text and
 * subtracts one. Views are held weakly, so an update writes nothing once a needed view is gone.
 * release() drops the views and sets remaining to -1, which ends the loop at its next run.
 */
package qiso.czc.utils.common;

import android.os.Handler;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class ViewCountdown {

    Handler handler = new Handler();

    Runnable tickRunnable = new CountdownTickRunnable(this);

    private WeakReference<TextView> dayRef,hourRef,minuteRef,secondRef;

    /**
     * Seconds left. Each full update subtracts 1, and a negative value stops
     * CountdownTickRunnable.
     */
    long remaining;

    /**
     * 时间单位类型：day、dayAct，其他值按小时显示
     */
    String unitType;

    /**
     * Construction shows nothing yet; the first text appears when start() runs the first tick.
     */
    public ViewCountdown(long remaining, TextView tvDay, TextView tvHour, TextView tvMinute, TextView tvSecond) {
        this.remaining = remaining;
        dayRef = new WeakReference<>(tvDay);
        hourRef = new WeakReference<>(tvHour);
        minuteRef = new WeakReference<>(tvMinute);
        secondRef = new WeakReference<>(tvSecond);
    }

    public void start(String unitType) {
        this.unitType = unitType;
        // The first tick runs on the caller's thread, and later ticks come through handler every
        // 1000 ms.
        tickRunnable.run();
    }

    public void updateDayLayout() {
        long remaining = this.remaining;

        // Example: 93784 s gives 1 day, leaving 7384; 2 hours, leaving 184; 3 minutes, leaving 4;
        // and 4 seconds.
        long day = remaining / (24 * 60 * 60);
        remaining -= day * (24 * 60 * 60);

        long hour = remaining / (60 * 60);
        remaining -= hour * (60 * 60);

        long min = remaining / 60;
        remaining -= min * 60;

        // remaining is below 60 here, so remaining / 1000 is 0 and sec equals remaining.
        long sec = remaining - remaining / 1000 * 1000;
        if (hourRef == null || dayRef == null || minuteRef == null || secondRef == null) {
            return;
        }
        TextView tvDay = dayRef.get();
        TextView tvHour = hourRef.get();
        TextView tvMinute = minuteRef.get();
        TextView tvSecond = secondRef.get();

        if (tvDay == null || tvHour == null || tvMinute == null || tvSecond == null) {
            return;
        }
        // The day is written without padding here, while updateDayActLayout pads it to two digits.
        if(day > 0){
            tvDay.setText(day+"");
        }else {
            tvDay.setText("0");
        }

        if (hour < 10) {
            tvHour.setText("0" + hour);
        } else {
            tvHour.setText("" + hour);
        }

        if (min < 10) {
            tvMinute.setText("0" + min);
        } else {
            tvMinute.setText("" + min);
        }

        if (sec < 10) {
            tvSecond.setText("0" + sec);
        } else {
            tvSecond.setText("" + sec);
        }

        // Reached only after all four views were found. If an early return happens instead,
        // remaining is not lowered and the runnable still reposts.
        this.remaining -= 1;

    }

    /**
     * Hours are not capped at 24 and the day view is never read, so 93784 s shows 26:03:04.
     */
    public void updateHourLayout() {
        long remaining = this.remaining;

        long hour = remaining / (60 * 60);
        remaining -= hour * 60 * 60;

        long min = remaining / 60;
        remaining -= min * 60;

        long sec = remaining - remaining / 1000 * 1000;

        if (hourRef == null || minuteRef == null || secondRef == null) {
            return;
        }
        TextView tvHour = hourRef.get();
        TextView tvMinute = minuteRef.get();
        TextView tvSecond = secondRef.get();

        if (tvHour == null || tvMinute == null || tvSecond == null) {
            return;
        }

        if (hour < 10) {
            tvHour.setText("0" + hour);
        } else {
            tvHour.setText("" + hour);
        }

        if (min < 10) {
            tvMinute.setText("0" + min);
        } else {
            tvMinute.setText("" + min);
        }

        if (sec < 10) {
            tvSecond.setText("0" + sec);
        } else {
            tvSecond.setText("" + sec);
        }

        this.remaining -= 1;

    }

    /**
     * 天数+时分秒形式倒计时
     */
    public void updateDayActLayout(){
        long remaining = this.remaining;
        long day = remaining / (24 * 60 * 60);
        remaining -= day * (24 * 60 * 60);

        long hour = remaining / (60 * 60);
        remaining -= hour * 60 * 60;

        long min = remaining / 60;
        remaining -= min * 60;

        long sec = remaining - remaining / 1000 * 1000;

        if (hourRef == null || minuteRef == null || secondRef == null || dayRef == null) {
            return;
        }
        TextView tvDay = dayRef.get();
        TextView tvHour = hourRef.get();
        TextView tvMinute = minuteRef.get();
        TextView tvSecond = secondRef.get();

        if(tvDay == null || tvHour == null || tvMinute == null || tvSecond == null){
            return;
        }

        // Example: 3 days shows "03", 12 shows "12", and 0 shows "00".
        if(day > 0){
            if (day >=10) {
                tvDay.setText("" + day);
            }else {
                tvDay.setText("0" + day);
            }
        }else {
            tvDay.setText("00");
        }

        if(hour < 10){
            tvHour.setText("0" + hour);
        }else {
            tvHour.setText("" + hour);
        }

        if(min < 10){
            tvMinute.setText("0" + min);
        }else {
            tvMinute.setText("" + min);
        }

        if(sec < 10){
            tvSecond.setText("0" + sec);
        }else {
            tvSecond.setText("" + sec);
        }
        this.remaining -= 1;
    }

    /**
     * A tick that is already posted still runs, but it sees remaining -1 and returns before it
     * reaches the null handler or the views.
     */
    public void release() {
        handler = null;
        tickRunnable = null;
        remaining = -1;

        dayRef = null;
        hourRef = null;
        minuteRef = null;
        secondRef = null;
    }

}
