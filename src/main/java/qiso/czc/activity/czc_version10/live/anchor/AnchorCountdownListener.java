/*
 * Drives the end of an anchor's live session from the countdown timer that
 * CountdownRequestCallback starts. Each tick may raise a one-time low-time dialog that offers
 * ticket purchase, and end() tears down the room and builds the finish fragment. It reaches
 * AnchorActivity through parent.activity and shares that activity's lowTimeWarned and liveEnded
 * flags.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import qiso.czc.fragment.cn.Live.LiveAnchorFinishFragment;
import qiso.czc.liveDialog.live.PayNoDialog;
import qiso.czc.utils.common.CountdownViewTimer;
import qiso.czc.utils.common.DebugLog;

class AnchorCountdownListener implements CountdownViewTimer.CountdownListener {
    final CountdownRequestCallback parent;

    AnchorCountdownListener(CountdownRequestCallback callback) {
        this.parent = callback;
    }

    public void onTick(long millisUntilFinished) {
        DebugLog.logError("00000000", millisUntilFinished);
        // warn once when ten minutes or less are left
        if (millisUntilFinished <= 600000L && !this.parent.activity.lowTimeWarned) {
            this.parent.activity.lowTimeWarned = true;
            DebugLog.logError("00000000", "qqqq");
            PayNoDialog requestTicketDialog = new PayNoDialog(this.parent.activity.context, 3);
            requestTicketDialog.show();
            // TicketPurchaseCallback opens the purchase screen when the dialog asks for tickets.
            requestTicketDialog.setCallback(new TicketPurchaseCallback(this));
        }
    }

    public void end() {
        // liveEnded is set first, so it is already true while the teardown below runs.
        this.parent.activity.liveEnded = true;
        DebugLog.logError("1111111", "qwertyuiopou");
        this.parent.activity.stopTimer();
        if (this.parent.activity.danmuMgr != null) {
            this.parent.activity.danmuMgr.destroy();
            this.parent.activity.danmuMgr = null;
        }
        this.parent.activity.exitRoom();
        long endTime = System.currentTimeMillis();
        long seconds = (endTime - this.parent.activity.startTime) / 1000L;
        if (this.parent.activity.videoViewMgr != null) {
            this.parent.activity.videoViewMgr.recycleVideoView();
        }
        this.parent.activity.videoViewMgr = null;
        if (this.parent.activity.uiHandler != null) {
            // Passing null removes every pending callback and message on the handler, so no queued
            // UI work runs after the video view is released.
            this.parent.activity.uiHandler.removeCallbacksAndMessages(null);
        }
        // The like and share counts are passed as strings, built by concatenating with "".
        this.parent.activity.finishFragment = LiveAnchorFinishFragment.newInstance(this.parent.activity, this.parent.activity.roomId, "" + this.parent.activity.likeNum, "" + this.parent.activity.shareNum, "1");
        this.parent.activity.finishFragment.setFinishListener(new FinishWatchCountListener(this));
    }
}
