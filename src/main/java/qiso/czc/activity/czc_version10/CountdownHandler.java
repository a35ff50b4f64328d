/*
 * Drives the verification-code button countdown. Each message decrements the activity's counter
 * and relabels the button, keeping it disabled until the counter reaches zero.
 */
package qiso.czc.activity.czc_version10;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final NewRegisterTwoActivity activity;

    CountdownHandler(NewRegisterTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.countdown--;
        // Values above nine show as is, for example 15 becomes "(15)"; from 10, the counter drops
        // to 9 and shows as "(09)".
        if (activity.countdown > 9) {
            activity.codeButton.setText("重新获取(" + activity.countdown + ")");
            activity.setCodeButtonState(activity.registerContext, false, activity.codeButton);
            return;
        }
        if (activity.countdown > 0) {
            activity.codeButton.setText("重新获取(0" + activity.countdown + ")");
            activity.setCodeButtonState(activity.registerContext, false, activity.codeButton);
            return;
        }
        // Zero re-enables the button, and below zero nothing changes.
        if (activity.countdown == 0) {
            activity.codeButton.setText("获取验证码");
            activity.setCodeButtonState(activity.registerContext, true, activity.codeButton);
            return;
        }
    }
}
