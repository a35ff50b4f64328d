/*
 * Member login screen. onCreate prefills the account from preferences and attaches focus, editor
 * and test-URL listeners, and clicks route through onClick, where the login button calls login.
 * login checks both fields and packs phone, password, app type and version code into a JSON
 * object. It sends that object as one form value to login/verifyUserLoginMD5 and hands the reply
 * to MemberLoginCallback with the account, password and JSON.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import qiso.czc.model.cn.VerifyUser;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 会员登录：手机号 + 密码
 */
public class NewMember_Login_Activity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.user_name_et)
    EditText userNameEt;
    @Bind(R.id.delete_user_name_btn)
    ImageView deleteUserNameBtn;
    @Bind(R.id.psd_et)
    EditText psdEt;
    @Bind(R.id.delete_psd_btn)
    ImageView deletePsdBtn;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.register_tv)
    TextView registerTv;

    /**
     * Set in onCreate from the shareData file and read there for the saved account.
     */
    SharedPreferences preferences;

    /**
     * Each clear button empties only its own field; register opens NewOptimizeRegisterActivity
     * without closing this screen.
     */
    @OnClick({R.id.back_btn, R.id.delete_user_name_btn, R.id.delete_psd_btn, R.id.login_btn, R.id.register_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.delete_user_name_btn:
                userNameEt.setText("");
                break;
            case R.id.delete_psd_btn:
                psdEt.setText("");
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.register_tv:
                startActivity(new Intent(context, NewOptimizeRegisterActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_member_login);
        ButterKnife.bind(this);
        preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        // An empty string is the default when no account is saved.
        userNameEt.setText(preferences.getString("userAccount", ""));
        userNameEt.setOnFocusChangeListener(new UserNameFocusListener(this));
        psdEt.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
        psdEt.setOnEditorActionListener(new MemberLoginEditorActionListener(this));
        // test_url_tv is not bound by ButterKnife, so it is looked up directly.
        findViewById(R.id.test_url_tv).setOnClickListener(new MemberLoginTestUrlClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 与启动页的自动登录使用同一个接口
     */
    private void login() {
        // The account is trimmed but the password is not, so "  abc " is sent as "abc" while
        // spaces in a password are kept.
        String account = userNameEt.getText().toString().trim();
        String password = psdEt.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastHelper.showToast("请输入手机号");
            return;
        }
        // The account is checked first, so with both fields empty only the phone toast shows.
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showToast("请输入密码");
            return;
        }
        // versionCode stays 0 if the package lookup fails; the error is only printed.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A JSONException is only printed, so the request still goes out with whatever keys were
        // already added.
        JSONObject json = new JSONObject();
        try {
            json.put("loginphone", account);
            json.put("loginpassword", password);
            json.put("appType", "2");
            json.put("appVersion", versionCode + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        // The whole JSON goes as one form field named login, not as separate fields.
        map.put("login", json.toString());
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "login/verifyUserLoginMD5");
        request.a(map);
        ((c.b.a.e.h) request).a(new MemberLoginCallback(this, this, VerifyUser.class, account, password, json));
    }
}
