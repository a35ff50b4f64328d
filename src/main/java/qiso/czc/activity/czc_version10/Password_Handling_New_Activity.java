/*
 * Resets a forgotten password on one screen: the user enters a phone number, requests an SMS code,
 * then submits the code together with a new password. sendCode and submit each check the input and
 * return early with a toast on the first bad value. Otherwise they fill a parameter map and hand
 * it on with a callback. startCountdown locks the get-code button for sixty seconds. passwordShown
 * and codeTimer are the only state kept between clicks, and onDestroy cancels the timer before
 * unbinding the views.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Md5Utils;

/**
 * 找回密码：手机号 + 短信验证码 + 新密码（不少于6位），成功后重新登录。
 */
public class Password_Handling_New_Activity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.reset_phone)
    EditText resetPhone;
    @Bind(R.id.reset_phone_clear)
    ImageButton resetPhoneClear;
    @Bind(R.id.reset_code)
    EditText resetCode;
    @Bind(R.id.reset_get_code)
    TextView resetGetCode;
    @Bind(R.id.reset_password)
    EditText resetPassword;
    @Bind(R.id.reset_password_eye)
    ImageButton resetPasswordEye;
    @Bind(R.id.reset_submit)
    TextView resetSubmit;
    /**
     * Starts false, so the password is hidden; each tap on the eye flips it and reapplies the
     * input type.
     */
    private boolean passwordShown;
    /**
     * Null until the first countdown starts; each later call to startCountdown replaces it with a
     * new timer.
     */
    private CountDownTimer codeTimer;

    @OnClick({R.id.back_btn, R.id.reset_phone_clear, R.id.reset_get_code, R.id.reset_password_eye, R.id.reset_submit})
    public void onClick(View view) {
        // Only the five ids listed in @OnClick reach this switch; any other id does nothing.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.reset_phone_clear:
                resetPhone.setText("");
                break;
            case R.id.reset_get_code:
                sendCode();
                break;
            case R.id.reset_password_eye:
                passwordShown = !passwordShown;
                // setInputType replaces the class and the variation together, so both branches
                // repeat TYPE_CLASS_TEXT to keep the field a text field.
                resetPassword.setInputType(passwordShown ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.reset_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_handling_new);
        // bind must follow setContentView, because it looks the ids up in the layout that was just
        // set.
        ButterKnife.bind(this);
        setTitle("找回密码");
    }

    private void sendCode() {
        String phone = resetPhone.getText().toString().trim();
        // Only the length is checked, after trim. For example, " 13800000000 " passes, and so does
        // any other 11-character string, digits or not.
        if (phone.length() != 11) {
            ToastHelper.showToast("请输入正确的手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "2");
        // The sign is an MD5 hex of an MD5 hex of the type, the phone and a fixed suffix, joined
        // with underscores. The "2_" prefix repeats the type value, so the sign changes with each
        // phone number.
        params.put("sign", Md5Utils.md5Hex(Md5Utils.md5Hex("2_" + phone + "_SIGN_SALT_PLACEHOLDER")));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "short/sendshortmsg");
        request.a(params);
        ((c.b.a.e.j) request).a(new ResetCodeSentCallback(this, context));
    }

    /**
     * 验证码已发出：60 秒内不能重发
     */
    void startCountdown() {
        ToastHelper.showToast("获取验证码成功");
        // Disabling the click stops a second send while the countdown runs; onFinish makes the
        // view clickable again.
        resetGetCode.setClickable(false);
        // The timer runs for 60000 ms with a 1000 ms tick. Integer division truncates, so 59999 ms
        // left shows 59.
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resetGetCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                resetGetCode.setText("获取验证码");
                resetGetCode.setClickable(true);
            }
        }.start();
    }

    private void submit() {
        String phone = resetPhone.getText().toString().trim();
        String code = resetCode.getText().toString().trim();
        String password = resetPassword.getText().toString().trim();
        // The checks run in the order phone, code, password and stop at the first failure, so only
        // one message shows.
        if (phone.length() != 11) {
            ToastHelper.showToast("请输入正确的手机号码");
            return;
        }
        if (code.length() == 0) {
            ToastHelper.showToast("请输入验证码");
            return;
        }
        // The length is counted after trim: "abc12" fails and "abc123" passes, and the trimmed
        // text is what gets sent.
        if (password.length() < 6) {
            ToastHelper.showToast("密码不能少于6位");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", phone);
        params.put("matchcode", code);
        params.put("newPassword", password);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "users/resetPasswordByCode");
        request.a(params);
        ((c.b.a.e.j) request).a(new PasswordResetCallback(this, context));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // codeTimer is null if no code was ever requested. Cancelling the timer stops onTick from
        // writing to resetGetCode after the views are released.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        // Unbinding comes after the timer is cancelled, so no tick can reach a cleared field.
        ButterKnife.unbind(this);
    }
}
