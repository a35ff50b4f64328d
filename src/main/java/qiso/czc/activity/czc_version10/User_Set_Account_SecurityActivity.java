package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 安全管理：修改登录密码、设置支付密码、修改支付密码。
 */
public class User_Set_Account_SecurityActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set_account_security);
        setTitle("安全管理");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.security_login_password:
                startActivity(new Intent(context, User_Set_Login_PsActivity.class));
                break;
            case R.id.security_set_pay_password:
                startActivity(new Intent(context, MyMoney_Ps_Activity.class));
                break;
            case R.id.security_change_pay_password:
                startActivity(new Intent(context, User_Set_PayPassword_Security_EditActivity.class));
                break;
        }
    }
}
