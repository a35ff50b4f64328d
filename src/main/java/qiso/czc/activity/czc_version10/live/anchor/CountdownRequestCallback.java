/*
 * Starts AnchorActivity's live countdown from the server end time, measured against
 * this.getDate(), and hands each tick and the end to AnchorCountdownListener.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.live.LiveCountdown;
import qiso.czc.utils.common.CountdownViewTimer;
import qiso.czc.utils.common.DateDiffUtils;
import qiso.czc.utils.common.DebugLog;

class CountdownRequestCallback extends DialogCallback<LiveCountdown> {
    final AnchorActivity activity;
    CountdownRequestCallback(AnchorActivity activity, Context context, Class clz) {
        super(context, clz);
        this.activity = activity;
    }

    public void onSuccess(LiveCountdown liveCountdown, Call call, Response response) {
        long time = DateDiffUtils.diffMillis(this.getDate(), liveCountdown.endTime);
        // The two clock reads nearly cancel, so millsTime is time give or take a millisecond; with
        // 900000 ms left, lowTimeWarned stays false and a later tick gives the warning.
        long millsTime = System.currentTimeMillis() + time - System.currentTimeMillis();
        // ten minutes or less left: no further warning needed
        if (millsTime <= 600000L) {
            // Without this, the first tick would show the low-time dialog at once.
            this.activity.lowTimeWarned = true;
        }

        DebugLog.logError("1111111", millsTime);
        CountdownViewTimer countdownViewTimer = new CountdownViewTimer(millsTime, new AnchorCountdownListener(this));
        countdownViewTimer.start();
    }
}
