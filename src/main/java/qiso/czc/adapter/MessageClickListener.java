/*
 * Opens one of three message screens for a tapped MessageAdapter row, chosen by position: system
 * notices, business inquiries or trade reminders. Any other position does nothing.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.Message_System_NotificationActivity;
import qiso.czc.activity.czc_version10.Message_Trading_ReminderActivity;
import qiso.czc.activity.czc_version10.Message_Traffic_AdvisoryActivity;

class MessageClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final int position;

    MessageClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View paramView) {
        //根据点击的位置跳到对应页面
        switch (position){
            case 0://系统消息
                // These intents carry no FLAG_ACTIVITY_NEW_TASK, so the adapter's context needs to
                // be an Activity for startActivity to succeed.
                adapter.context.startActivity(new Intent(adapter.context, Message_System_NotificationActivity.class));
                break;
            case 1://业务咨询
                adapter.context.startActivity(new Intent(adapter.context, Message_Traffic_AdvisoryActivity.class));
                break;
            case 2://交易提醒
                adapter.context.startActivity(new Intent(adapter.context, Message_Trading_ReminderActivity.class));
                break;
        }
    }

}
