/*
 * Acts on the two choices of the pay-success dialog: going live starts the start-live check, and
 * checking tickets opens the purchase screen.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.liveDialog.live.PaySuccessDialog;
import qiso.czc.utils.common.Live.CheckStartLiveUtils;

class StartLiveCallback implements PaySuccessDialog.PaySuccessCallback {
    final LiveCreateActivity activity;

    StartLiveCallback(LiveCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoLive() {
        // A new CheckStartLiveUtils is made for each tap, and the first argument passed is 1.
        new CheckStartLiveUtils().checkStartLive(1,activity.context);
    }

    @Override
    public void checkNumberTickets() {
        // Opens TimesBuyActivity with the string arguments "1" and "0".
        TimesBuyActivity.start(activity.context,"1","0");
    }
}
