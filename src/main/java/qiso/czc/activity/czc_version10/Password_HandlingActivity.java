/*
 * First step of password recovery, checked by SMS code. The code button checks the phone length,
 * asks SMSSDK to send a code, and starts a background thread that signals handler once a second
 * while countdown stays positive. The next button submits the typed code. The outcome comes back
 * through SmsVerifyEventHandler, which is registered in onCreate and unregistered in onDestroy.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import qiso.czc.utils.common.BtnChangeBaseActivity;
import qiso.czc.utils.common.ToastHelper;

/**
 * 找回密码第一步：手机号 + 短信验证码（短信 SDK 发送与校验），校验通过后设置新密码。
 */
public class Password_HandlingActivity extends BtnChangeBaseActivity {
    /**
     * Static so other code can reach the code button through the getter. Being weak, it does not
     * keep a destroyed activity's view alive.
     */
    private static WeakReference<TextView> codeViewReference = new WeakReference<>(null);

    Handler handler = new SmsCountdownHandler(this);
    int countdown;
    TextView codeButton;
    EditText phoneEdit;
    EditText codeEdit;
    CodeButtonHelper buttonHelper = new CodeButtonHelper();
    private EventHandler eventHandler;

    public static WeakReference<TextView> getCodeViewReference() {
        return codeViewReference;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_handling);
        setTitle("找回密码");
        phoneEdit = (EditText) findViewById(R.id.password_handling_phone);
        codeEdit = (EditText) findViewById(R.id.password_handling_code);
        codeButton = (TextView) findViewById(R.id.password_handling_get_code);
        codeViewReference = new WeakReference<>(codeButton);
        // Both fields are added to the base class's editTexts before addTextWatchers runs, so both
        // are watched.
        editTexts.add(phoneEdit);
        editTexts.add(codeEdit);
        bindButton(R.id.password_handling_next);
        addTextWatchers(0);
        eventHandler = new SmsVerifyEventHandler(this);
        SMSSDK.registerEventHandler(eventHandler);
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEdit.getText().toString();
                // Only the length is checked, so any 11 characters pass, while a 10-character
                // entry shows the toast.
                if (phone.length() != 11) {
                    ToastHelper.showToast("请输入正确的手机号码");
                    return;
                }
                SMSSDK.getVerificationCode("86", phone);
                // Starts at 60. The thread sends message 1 after each one-second sleep and exits
                // when countdown is no longer positive or when the thread is interrupted.
                countdown = 60;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (countdown > 0) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                return;
                            }
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).start();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SMSSDK.submitVerificationCode("86", phoneEdit.getText().toString(), codeEdit.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the SDK keeps no handler for a destroyed
        // activity.
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
