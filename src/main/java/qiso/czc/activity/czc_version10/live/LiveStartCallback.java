/*
 * Handles the buttons of the payment-success dialog on TimesBuyActivity: going live runs the
 * start-live check with the activity's context, and checking tickets only closes the dialog.
 */
package qiso.czc.activity.czc_version10.live;

import qiso.czc.liveDialog.live.PaySuccessDialog;
import qiso.czc.utils.common.Live.CheckStartLiveUtils;

class LiveStartCallback implements PaySuccessDialog.PaySuccessCallback {
    final TimesBuyActivity activity;
    final PaySuccessDialog dialog;

    LiveStartCallback(TimesBuyActivity activity, PaySuccessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGoLive() {
        CheckStartLiveUtils checkStartLiveUtils = new CheckStartLiveUtils();
        checkStartLiveUtils.checkStartLive(1, activity.context);
    }

    @Override
    public void checkNumberTickets() {
        dialog.dismiss();
    }
}
