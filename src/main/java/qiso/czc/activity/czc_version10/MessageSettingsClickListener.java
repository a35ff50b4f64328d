/*
 * On click, opens the message settings screen from the message screen, with no extras.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.view.View;

/**
 * 消息设置点击监听器
 */
class MessageSettingsClickListener implements View.OnClickListener {
    final MessageActivity v;

    MessageSettingsClickListener(MessageActivity v) {
        this.v = v;
    }

    @Override
    public void onClick(View view) {
        Intent t = new Intent(v.context, User_Set_MessageActivity.class);
        v.startActivity(t);
    }
}
