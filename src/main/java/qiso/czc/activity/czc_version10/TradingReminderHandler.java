/*
 * Refreshes the trading-reminder list on every message, whatever its what value; messages that
 * arrive before the adapter exists have no effect.
 */
package qiso.czc.activity.czc_version10;

import android.os.Handler;
import android.os.Message;

class TradingReminderHandler extends Handler {
  final Message_Trading_ReminderActivity activity;

  TradingReminderHandler(Message_Trading_ReminderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (activity.adapter != null) {
      activity.adapter.notifyDataSetChanged();
    }
  }
}
