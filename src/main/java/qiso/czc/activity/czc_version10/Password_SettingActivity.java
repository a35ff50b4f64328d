/*
 * Sets a new password for the phone number passed in the loginphone extra. The user types the
 * password twice, and submit sends it only when it has at least six characters and both entries
 * match after trimming.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 找回密码第二步：为 extra loginphone 设置新密码（两次输入，不少于6位）。
 */
public class Password_SettingActivity extends ActivityBase {
    private EditText passwordEdit;
    private EditText confirmEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        setTitle("设置新密码");
        passwordEdit = (EditText) findViewById(R.id.password_setting_new);
        confirmEdit = (EditText) findViewById(R.id.password_setting_confirm);
        findViewById(R.id.password_setting_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String password = passwordEdit.getText().toString().trim();
        // Both fields are trimmed before the checks, so " abcdef" and "abcdef " count as equal,
        // and six spaces fail the length check.
        if (password.length() < 6) {
            ToastHelper.showToast("密码不能少于6位");
            return;
        }
        if (!password.equals(confirmEdit.getText().toString().trim())) {
            ToastHelper.showToast("两次输入密码不一致,请重新输入");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The phone comes from the starting intent rather than from a field on this screen. If the
        // extra is missing, null goes into the map.
        params.put("loginphone", getIntent().getStringExtra("loginphone"));
        params.put("newPassword", password);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "users/resetPassword");
        request.a(params);
        ((c.b.a.e.j) request).a(new ResetPasswordCallback(this, context));
    }
}
