/*
 * Turns SMS SDK verification events into messages on the activity's handler.
 */
package qiso.czc.activity.czc_version10;

import android.os.Message;

import cn.smssdk.EventHandler;
import qiso.czc.utils.common.DebugLog;

class SmsVerifyEventHandler extends EventHandler {
  final Password_HandlingActivity activity;

  SmsVerifyEventHandler(Password_HandlingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterEvent(int event, int result, Object data) {
    Message msg = Message.obtain();
    // A result of -1 counts as success here; any other result is treated as a failure, with data
    // cast to Throwable, and sends message 5.
    if (result == -1) {
      //回调完成
      DebugLog.logError("1", "回调完成");
      //提交验证码成功
      if (event == 3) {
        DebugLog.logError("2", "提交验证码成功");
        msg.what = 2;
        activity.handler.sendMessage(msg);
      }
      //获取验证码成功
      if (event == 2) {
        DebugLog.logError("3", "获取验证码成功");
        msg.what = 3;
        activity.handler.sendMessage(msg);
      }
    } else {
      ((Throwable) data).printStackTrace();
      DebugLog.logError("5", "出错啦");
      msg.what = 5;
      activity.handler.sendMessage(msg);
    }
  }
}
