/*
 * Turns push notifications on or off. The switch starts checked unless isClose is stored as true.
 * Each change writes the opposite of the switch to isClose, then resumes or stops JPush.
 */
package qiso.czc.activity.czc_version10;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

/**
 * 消息提醒设置：关闭时暂停推送并记下 isClose（退出登录时据此恢复推送）。
 */
public class User_Set_MessageActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_message);
        setTitle("消息提醒设置");
        final SharedPreferences preferences = getSharedPreferences("shareData", 0);
        CheckBox notifySwitch = (CheckBox) findViewById(R.id.user_set_message_switch);
        // With nothing stored, the default false leaves the switch checked, so notifications count
        // as on.
        notifySwitch.setChecked(!preferences.getBoolean("isClose", false));
        notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes synchronously, so the flag is saved before the push call runs.
                preferences.edit().putBoolean("isClose", !isChecked).commit();
                if (isChecked) {
                    JPushInterface.resumePush(User_Set_MessageActivity.this);
                } else {
                    JPushInterface.stopPush(User_Set_MessageActivity.this);
                }
            }
        });
    }
}
