/*
 * Drives the resend-code countdown label. Each message decrements the activity's seconds counter
 * and relabels the text. The text stays disabled until the count reaches zero, when it is
 * re-enabled.
 */
package qiso.czc.activity.czc_version10;

import android.os.Handler;
import android.os.Message;

class ResendCodeCountdownHandler extends Handler {
    final NewOptimizeRegisterActivity activity;

    ResendCodeCountdownHandler(NewOptimizeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.countdownSeconds--;
        if (activity.countdownSeconds > 9) {
            activity.sendCodeText.setText(activity.countdownSeconds + "/重新获取");
            activity.setTextEnabled(activity.context, false, activity.sendCodeText);
        } else if (activity.countdownSeconds > 0) {
            activity.sendCodeText.setText("0" + activity.countdownSeconds + "重新获取");
            activity.setTextEnabled(activity.context, false, activity.sendCodeText);
        } else if (activity.countdownSeconds == 0) {
            activity.sendCodeText.setText("重新获取");
            activity.setTextEnabled(activity.context, true, activity.sendCodeText);
        }
    }
}
