/*
 * Opens the screen for a tapped message-center row, with the row chosen by its view tag.
 */
package qiso.czc.im.ui.activity;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Message_System_NotificationActivity;
import qiso.czc.activity.czc_version10.Message_Traffic_AdvisoryActivity;
import qiso.czc.activity.czc_version10.Message_Trading_ReminderActivity;

/**
 * 消息中心四行（tag 为行号）：0 系统通知，1 活动咨询，2 交易提醒，3 最近联系。
 */
class MessageCenterClickListener implements View.OnClickListener {
    final MessageCenterActivity activity;

    MessageCenterClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer: a null tag throws NullPointerException on unboxing, and any
        // other type throws ClassCastException.
        switch ((Integer) view.getTag()) {
            case 0:
                activity.startActivity(new Intent(activity, Message_System_NotificationActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, Message_Traffic_AdvisoryActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, Message_Trading_ReminderActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, RecentChatActivity.class));
                // Tags outside 0–3 fall through and do nothing.
                break;
        }
    }
}
