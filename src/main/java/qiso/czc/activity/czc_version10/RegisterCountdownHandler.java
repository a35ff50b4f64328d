/*
 * Drives the register screen's SMS-code button from Handler messages. what 2 marks verification
 * success, 3 only logs a send, 4 zeroes the countdown and 5 marks failure. After that, every
 * message steps activity.countdown down by one and redraws the button label and enabled state. The
 * countdown value and codeTimer belong to RegisterActivity.
 */
package qiso.czc.activity.czc_version10;

import android.os.Handler;
import android.os.Message;

import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class RegisterCountdownHandler extends Handler {
   final RegisterActivity activity;

   RegisterCountdownHandler(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Success zeroes the countdown, so the tick below takes it to -1. That matches no label
      // branch, and "验证成功" stays with the button enabled.
      if (msg.what == 2) {
         activity.onCodeVerified();
         activity.countdown = 0;
         activity.codeButton.setText("验证成功");
         activity.setCodeButtonEnabled(activity.context, true, activity.codeButton);
      }

      if (msg.what == 3) {
         DebugLog.logError("sms", "send_success");
      }

      if (msg.what == 4) {
         activity.countdown = 0;
      }

      if (msg.what == 5) {
         ToastHelper.showToast(activity.context, "验证失败，请核实验证码或重新获取");
         activity.countdown = 0;
         activity.codeButton.setText("重新获取");
         activity.setCodeButtonEnabled(activity.context, true, activity.codeButton);
         // Failure also cancels codeTimer; as with success, the tick below leaves countdown at -1,
         // so the "重新获取" label set here remains.
         activity.codeTimer.cancel();
      }

      // Every message ticks the resend countdown once.
      --activity.countdown;
      // Example: countdown 12 ticks to 11 and shows a disabled "重新获取(11)"; 6 ticks to 5 and shows
      // the zero-padded "重新获取(05)"; 1 ticks to 0 and re-enables the button with the plain label.
      if (activity.countdown > 9) {
         activity.codeButton.setText("重新获取(" + activity.countdown + ")");
         activity.setCodeButtonEnabled(activity.context, false, activity.codeButton);
      } else if (activity.countdown > 0) {
         activity.codeButton.setText("重新获取(0" + activity.countdown + ")");
         activity.setCodeButtonEnabled(activity.context, false, activity.codeButton);
      } else if (activity.countdown == 0) {
         activity.codeButton.setText("重新获取");
         activity.setCodeButtonEnabled(activity.context, true, activity.codeButton);
      }

   }
}
