/*
 * Drives the status of a LiveNoticeView from its TimeView countdown. Status 1 moves the view to
 * status 2. For the user's own notice, that step also hides the day and hour digits and switches
 * the timer to mode 1 and style mode 1; for anyone else's notice it hides the timer. Status 2
 * stops the timer and moves the view to status 3.
 */
package qiso.czc.customview.cn.live;

import android.view.View;
import qiso.czc.utils.common.DebugLog;


class CountdownTickListener implements TimeView.OnTimeListener {
    final LiveNoticeView noticeView;
    final long startTime;
    final int remindMinutes;

    CountdownTickListener(LiveNoticeView noticeView, long startTime, int remindMinutes) {
        this.noticeView = noticeView;
        this.startTime = startTime;
        this.remindMinutes = remindMinutes;
    }

    @Override
    public void onStatusChanged(int status) {
        if (status == 1) {
            noticeView.setStatusView(2);
            if (noticeView.isMine) {
                noticeView.timeView.getTvDays1()
                        .setVisibility(View.GONE);
                noticeView.timeView.getTvDays2()
                        .setVisibility(View.GONE);
                noticeView.timeView.getTvDays3()
                        .setVisibility(View.GONE);
                noticeView.timeView.getTvHours1()
                        .setVisibility(View.GONE);
                noticeView.timeView.getTvHours2()
                        .setVisibility(View.GONE);
                noticeView.timeView.getTvHours3()
                        .setVisibility(View.GONE);
                noticeView.timeView.setMode(1);
                noticeView.timeView.setStyleMode(1);
            } else {
                noticeView.timeView.setVisibility(View.GONE);
            }
        } else if (status == 2) {
            DebugLog.logInfo("QCS","直播预告结束");
            noticeView.timeView.cancelTimer();
            noticeView.setStatusView(3);
        }
    }

    @Override
    public void onTick(long millis) {
        // Exact equality is required, so this fires only when a tick lands on that exact value.
        // For example, startTime 1,800,000 with remindMinutes 10 matches only at 1,200,000.
        if (noticeView.isMine && millis == startTime - remindMinutes * 60 * 1000) {
            noticeView.setStatusView(1);
        } else if (!noticeView.isMine && noticeView.statusType == 0 && millis == startTime - 5 * 60 * 1000) {
            noticeView.setStatusView(4);
            noticeView.timeView.setVisibility(View.GONE);
        }
    }
}
