/*
 * Changes the login password. onCreate hides both clear icons and the password rule hint, then
 * attaches a watcher to each input. onClick dispatches the two clear views and the submit view by
 * id. submit checks the trimmed inputs and sends the stored account phone with the old and new
 * passwords to users/updatePassword; ChangePasswordCallback handles the reply.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 修改登录密码：原密码、新密码（不少于6位）。成功后重新登录。
 */
public class User_Set_Login_PsActivity extends ActivityBase {
    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    View clearButton;
    View clearView;
    View hiddenView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_login_password);
        setTitle("修改登录密码");
        oldPasswordEdit = (EditText) findViewById(R.id.login_old_password);
        newPasswordEdit = (EditText) findViewById(R.id.login_new_password);
        clearButton = findViewById(R.id.login_old_password_clear);
        clearView = findViewById(R.id.login_new_password_clear);
        hiddenView = findViewById(R.id.login_password_rule);
        // INVISIBLE keeps the icons' space, so the inputs don't shift when the icons appear. The
        // rule hint uses GONE and takes no space until it is shown.
        clearButton.setVisibility(View.INVISIBLE);
        clearView.setVisibility(View.INVISIBLE);
        hiddenView.setVisibility(View.GONE);
        oldPasswordEdit.addTextChangedListener(new ClearTextWatcher(this));
        newPasswordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        newPasswordEdit.setOnClickListener(new PasswordVisibilityClickListener(this));
    }

    public void onClick(View view) {
        // Any other view id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.login_old_password_clear:
                oldPasswordEdit.setText("");
                break;
            case R.id.login_new_password_clear:
                newPasswordEdit.setText("");
                break;
            case R.id.login_password_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        // Trimming first means a field of only spaces counts as empty, and spaces around the text
        // never reach the server.
        if (oldPassword.length() == 0) {
            ToastHelper.showToast("请输入原密码");
            return;
        }
        // Length is checked after trimming: "12345 " becomes "12345", which has length 5 and is
        // rejected.
        if (newPassword.length() < 6) {
            ToastHelper.showToast("新密码不能少于6位");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The account comes from userAccount in the shareData preferences, the same key the shop
        // info screen reads.
        params.put("loginphone", getSharedPreferences("shareData", 0).getString("userAccount", ""));
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "users/updatePassword");
        request.a(params);
        ((c.b.a.e.j) request).a(new ChangePasswordCallback(this, context, "Chang_Password"));
    }

    /**
     * Starts cls with no extras, using the context field.
     */
    public void openActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }
}
