/*
 * Runs one countdown step for a TimeView, using the TimeView.CountdownTask it is given, which
 * holds the shared state: the current and end instants and a link back to the view. Each run first
 * reports currentMillis to the view's listener. While the end is still ahead, it splits a duration
 * into days, hours, minutes and seconds, writes each two-digit field into a pair of single-digit
 * text views, sets which units are visible, and advances currentMillis by one second. Once the end
 * is reached, it picks a new start instant, resets the view's time through setTime and calls
 * updateStatus.
 */
package qiso.czc.customview.cn.live;

import android.view.View;

import qiso.czc.utils.common.Live.StringUtil;

class CountdownTicker implements Runnable {
    /**
     * Shared state for the step: currentMillis is read and advanced here, endMillis decides which
     * branch runs, and timeView supplies the listener, mode, style and digit views.
     */
    final TimeView.CountdownTask task;

    CountdownTicker(TimeView.CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        if (this.task.timeView.listener != null) {
            // The listener hears currentMillis before it is advanced, so it gets the instant being
            // displayed by this run.
            this.task.timeView.listener.onTick(this.task.currentMillis);
        }

        long currentMillis = this.task.currentMillis;

        long distanceMillis = this.task.endMillis - currentMillis;
        // The split is done only while the end is strictly ahead; at exactly zero the reset branch
        // runs instead, so the digits never show a zero or negative remainder from this branch.
        if (distanceMillis > 0) {
            int days;
            int hours;
            int minutes;
            int seconds;

            // Mode 0 shows time left until endMillis. Worked example: a distance of 90,061,000 ms
            // gives days 1 and a remainder of 3,661,000, then hours 1 and 61,000, then minutes 1
            // and 1,000, then seconds 1. Long division already truncates, so the floor and round
            // calls leave the values unchanged.
            if (this.task.timeView.mode == 0) {
                days = (int) Math.floor(distanceMillis / 86400000L);
                distanceMillis -= 86400000L * days;
                hours = (int) Math.floor(distanceMillis / 3600000L);
                distanceMillis -= 3600000L * hours;
                minutes = (int) Math.floor(distanceMillis / 60000L);
                distanceMillis -= 60000L * minutes;
                seconds = Math.round(distanceMillis / 1000L);
            } else {
                // Any other mode shows time elapsed since the view's startTime, split the same
                // way. The branch is still entered only while endMillis is ahead of currentMillis.
                distanceMillis = currentMillis - this.task.timeView.startTime;
                days = (int) Math.floor(distanceMillis / 86400000L);
                distanceMillis -= 86400000L * days;
                hours = (int) Math.floor(distanceMillis / 3600000L);
                distanceMillis -= 3600000L * hours;
                minutes = (int) Math.floor(distanceMillis / 60000L);
                distanceMillis -= 60000L * minutes;
                seconds = Math.round(distanceMillis / 1000L);
            }

            // The substring calls below need at least two characters in each padded string, and
            // only the first two characters are shown.
            String newDays = StringUtil.padded(2, days);
            String newHours = StringUtil.padded(2, hours);
            String newMinutes = StringUtil.padded(2, minutes);
            String newSeconds = StringUtil.padded(2, seconds);

            this.task.timeView.tvDays1.setText(newDays.substring(0, 1));
            this.task.timeView.tvDays2.setText(newDays.substring(1, 2));
            this.task.timeView.tvHours1.setText(newHours.substring(0, 1));
            this.task.timeView.tvHours2.setText(newHours.substring(1, 2));
            this.task.timeView.tvMinutes1.setText(newMinutes.substring(0, 1));
            this.task.timeView.tvMinutes2.setText(newMinutes.substring(1, 2));
            this.task.timeView.tvSeconds1.setText(newSeconds.substring(0, 1));
            this.task.timeView.tvSeconds2.setText(newSeconds.substring(1, 2));

            // Style 1 drops leading units that are zero. For example, 0 days, 0 hours and 5
            // minutes hides the day and hour views and keeps the minute views. The seconds views
            // are never hidden here. Every view is made visible first, so units hidden on an
            // earlier run come back when they are nonzero again.
            if (this.task.timeView.styleMode == 1) {
                //简单模式
                this.task.timeView.tvDays1.setVisibility(View.VISIBLE);
                this.task.timeView.tvDays2.setVisibility(View.VISIBLE);
                this.task.timeView.tvDays3.setVisibility(View.VISIBLE);
                this.task.timeView.tvHours1.setVisibility(View.VISIBLE);
                this.task.timeView.tvHours2.setVisibility(View.VISIBLE);
                this.task.timeView.tvHours3.setVisibility(View.VISIBLE);
                this.task.timeView.tvMinutes1.setVisibility(View.VISIBLE);
                this.task.timeView.tvMinutes2.setVisibility(View.VISIBLE);
                this.task.timeView.tvMinutes3.setVisibility(View.VISIBLE);
                //小于1天的话 隐藏天
                if(days<=0){
                    this.task.timeView.tvDays1.setVisibility(View.GONE);
                    this.task.timeView.tvDays2.setVisibility(View.GONE);
                    this.task.timeView.tvDays3.setVisibility(View.GONE);
                }
                //小于1小时的话 隐藏小时
                if(days<=0 && hours <= 0){
                    this.task.timeView.tvHours1.setVisibility(View.GONE);
                    this.task.timeView.tvHours2.setVisibility(View.GONE);
                    this.task.timeView.tvHours3.setVisibility(View.GONE);
                }
                //小于1分钟的话 隐藏分钟
                if(days<=0 && hours <=0 && minutes <=0){
                    this.task.timeView.tvMinutes1.setVisibility(View.GONE);
                    this.task.timeView.tvMinutes2.setVisibility(View.GONE);
                    this.task.timeView.tvMinutes3.setVisibility(View.GONE);
                }
            } else {
                //默认都显示
                this.task.timeView.tvDays1.setVisibility(View.VISIBLE);
                this.task.timeView.tvDays2.setVisibility(View.VISIBLE);
                this.task.timeView.tvDays3.setVisibility(View.VISIBLE);
                this.task.timeView.tvHours1.setVisibility(View.VISIBLE);
                this.task.timeView.tvHours2.setVisibility(View.VISIBLE);
                this.task.timeView.tvHours3.setVisibility(View.VISIBLE);
                this.task.timeView.tvMinutes1.setVisibility(View.VISIBLE);
                this.task.timeView.tvMinutes2.setVisibility(View.VISIBLE);
                this.task.timeView.tvMinutes3.setVisibility(View.VISIBLE);
            }
            // Moves the countdown one second forward for the next run. This step happens only in
            // the running branch, so the listener and the digits stay at the final value once the
            // end is reached.
            this.task.currentMillis += 1000;
        } else {
            // The next start is chosen by matching which boundary this task was counting toward.
            // If endMillis matches neither startTime nor endTime, the task's existing startMillis
            // is passed on unchanged.
            if (this.task.endMillis == this.task.timeView.startTime) {
                this.task.startMillis = this.task.timeView.startTime;
            } else if (this.task.endMillis == this.task.timeView.endTime) {
                this.task.startMillis = this.task.timeView.endTime;
            }
            // Rebuilds the countdown from the view's boundaries and the chosen start, then
            // refreshes the view's status to match.
            this.task.timeView.setTime(this.task.timeView.startTime, this.task.timeView.endTime, this.task.startMillis);
            this.task.timeView.updateStatus();

        }
    }
}
