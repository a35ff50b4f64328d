/*
 * Changes the payment password. Butter Knife binds the views in onCreate, and onClick handles
 * back, the two clear icons and submit by view id. Submit needs a six-character old password, a
 * six-character new one and an identical repeat. It then sends both passwords, each MD5-hashed
 * twice, to wallet/updatePayPass, and PayPasswordChangeCallback handles the reply.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import api.ApiConfig;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Md5Utils;

/**
 * 修改支付密码：原支付密码、新支付密码（6位）两次输入。
 */
public class User_Set_PayPassword_Security_EditActivity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.user_password1)
    EditText userPassword1;
    @Bind(R.id.user_password2)
    EditText userPassword2;
    @Bind(R.id.user_delete2_icon)
    ImageButton userDelete2Icon;
    @Bind(R.id.user_password3)
    EditText userPassword3;
    @Bind(R.id.user_delete3_icon)
    ImageButton userDelete3Icon;
    @Bind(R.id.pay_password_button)
    Button payPasswordButton;

    @OnClick({R.id.back_btn, R.id.user_delete2_icon, R.id.user_delete3_icon, R.id.pay_password_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_delete2_icon:
                userPassword2.setText("");
                break;
            case R.id.user_delete3_icon:
                userPassword3.setText("");
                break;
            case R.id.pay_password_button:
                // All three inputs are trimmed, so spaces around a six-digit entry still pass the
                // length checks.
                String oldPsd = userPassword1.getText().toString().trim();
                String newPsd = userPassword2.getText().toString().trim();
                String newPsd2 = userPassword3.getText().toString().trim();
                // Checks run in order and stop at the first failure. With old "123456" and new
                // "12345", the second toast shows and the repeat is never compared.
                if (oldPsd.length() != 6) {
                    ToastHelper.showToast("请输入6位原支付密码");
                    return;
                }
                if (newPsd.length() != 6) {
                    ToastHelper.showToast("请输入6位支付密码");
                    return;
                }
                // The repeat is compared only after the new password passed its length check, so a
                // repeat of the wrong length shows up as a mismatch.
                if (!newPsd.equals(newPsd2)) {
                    ToastHelper.showToast("两次输入密码不一致,请重新输入");
                    return;
                }
                c.b.a.e.g mParams = c.b.a.a_2.c(ApiConfig.baseUrl + "wallet/updatePayPass");
                // The hex digest is hashed again: md5Hex of the entry, then md5Hex of that hex
                // string.
                mParams.b("oldPassword", Md5Utils.md5Hex(Md5Utils.md5Hex(oldPsd)));
                mParams.b("password", Md5Utils.md5Hex(Md5Utils.md5Hex(newPsd)));
                ((c.b.a.e.j) mParams).a(new PayPasswordChangeCallback(this, context, String.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_pay_password);
        // bind must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        setTitle("修改支付密码");
        // These calls come after bind because the fields are null before it.
        userDelete2Icon.setVisibility(View.INVISIBLE);
        userDelete3Icon.setVisibility(View.INVISIBLE);
        userPassword2.addTextChangedListener(new NewPayPasswordTextWatcher(this));
        userPassword3.addTextChangedListener(new ClearIconTextWatcher(this));
    }
}
