/*
 * Drives the verification-code button on the password recovery screen from handler messages. Code
 * 2 opens the password setting screen with the phone number, 3 logs that the SMS was sent, and 5
 * shows a failure toast. Every message, whatever its code, then steps a shared countdown that sets
 * the button's label and enabled state.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class SmsCountdownHandler extends Handler {
    final Password_HandlingActivity activity;

    SmsCountdownHandler(Password_HandlingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // On success the countdown is set to 0. The shared step below then makes it -1, which
        // matches no branch, so the success label and the enabled button stay.
        if (msg.what == 2) {
            Intent intent = new Intent(activity.context, Password_SettingActivity.class);
            intent.putExtra("loginphone", activity.phoneEdit.getText().toString());
            activity.startActivity(intent);
            activity.countdown = 0;
            activity.codeButton.setText("验证成功");
            activity.buttonHelper.setButtonEnabled(activity.context, true, activity.codeButton);

        }

        if (msg.what == 3) {
            //短信发送成功
            DebugLog.logError("sms", "sms_send_success");
        }

        // Failure works the same way: the countdown ends at -1, so the retry label and the enabled
        // button are left as set here.
        if (msg.what == 5) {
            ToastHelper.showToast(activity.context, "验证失败，请核实验证码或重新获取");
            activity.countdown = 0;
            activity.codeButton.setText("重新获取");
            activity.buttonHelper.setButtonEnabled(activity.context, true, activity.codeButton);

        }
        //倒计时减一
        activity.countdown = activity.countdown - 1;
        //当计时数大于9
        if (activity.countdown > 9) {
            //设置内容
            activity.codeButton.setText("重新获取" + "(" + activity.countdown + ")");
            // Above 9 the number is shown as it is, and the button stays disabled. For example, 60
            // steps to 59 and reads (59).
            activity.buttonHelper.setButtonEnabled(activity.context, false, activity.codeButton);


        } else if (activity.countdown > 0) {
            // From 1 to 9 a zero is padded in front. For example, 6 steps to 5 and reads (05).
            activity.codeButton.setText("重新获取" + "(0" + activity.countdown + ")");
            activity.buttonHelper.setButtonEnabled(activity.context, false, activity.codeButton);


        } else if (activity.countdown == 0) {
            // Reaching exactly 0 restores the plain retry label and enables the button; this
            // happens when a message arrives while the count is 1.
            activity.codeButton.setText("重新获取");
            activity.buttonHelper.setButtonEnabled(activity.context, true, activity.codeButton);

        }
    }

}
