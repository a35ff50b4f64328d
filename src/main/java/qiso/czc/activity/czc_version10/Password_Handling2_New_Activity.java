/*
 * ButterKnife fills the five view fields once the layout is set, and onClick routes taps on those
 * views by id. Back finishes the activity, and each of the other four starts its own password
 * screen; unbinding in onDestroy releases the fields.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 账号管理-密码管理：修改登录密码、找回登录密码、设置支付密码、修改支付密码。
 */
public class Password_Handling2_New_Activity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.password_manage_login_change)
    TextView loginChange;
    @Bind(R.id.password_manage_login_forget)
    TextView loginForget;
    @Bind(R.id.password_manage_pay_set)
    TextView paySet;
    @Bind(R.id.password_manage_pay_change)
    TextView payChange;

    /**
     * Ids not listed here never reach this method. The switch has no default, so any other id is
     * ignored.
     */
    @OnClick({R.id.back_btn, R.id.password_manage_login_change, R.id.password_manage_login_forget, R.id.password_manage_pay_set, R.id.password_manage_pay_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.password_manage_login_change:
                startActivity(new Intent(context, User_Set_Login_PsActivity.class));
                break;
            case R.id.password_manage_login_forget:
                startActivity(new Intent(context, Password_Handling_New_Activity.class));
                break;
            case R.id.password_manage_pay_set:
                startActivity(new Intent(context, MyMoney_Ps_Activity.class));
                break;
            case R.id.password_manage_pay_change:
                startActivity(new Intent(context, User_Set_PayPassword_Security_EditActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_manage);
        // Must run after setContentView, because the views it binds exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        setTitle("安全管理");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
