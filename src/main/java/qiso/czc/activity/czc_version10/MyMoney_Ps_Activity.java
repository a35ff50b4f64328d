/*
 * Screen for setting a six-digit payment password that the user types twice. On submit, onClick
 * checks in turn for an empty field, the length, a match between the fields, all-same digits and a
 * resource list of forbidden values. Only after all checks pass does it send the password to
 * wallet/setPayPass, hashed twice with Md5Utils.md5Hex. The clear icons and the text watchers
 * added in setupWatchers share the two EditText fields and the icon visibility. onCreate must bind
 * the views with ButterKnife before setupWatchers touches them.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import api.ApiConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Md5Utils;

public class MyMoney_Ps_Activity extends ActivityBase {

    @Bind(R.id.back_btn)
    ImageButton backBtn;
    @Bind(R.id.money_password1)
    EditText moneyPassword1;
    @Bind(R.id.money_delete_icon)
    ImageButton moneyDeleteIcon;
    @Bind(R.id.money_password2)
    EditText moneyPassword2;
    @Bind(R.id.ps_delete_icon)
    ImageButton psDeleteIcon;
    @Bind(R.id.moneyps_button)
    Button moneypsButton;
    private boolean passwordCleared;


    /**
     * Handles all four bound clicks by view id; each clear icon resets only its own field and then
     * hides itself again.
     */
    @OnClick({R.id.back_btn, R.id.money_delete_icon, R.id.ps_delete_icon, R.id.moneyps_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.money_delete_icon:
                passwordCleared = true;
                moneyPassword1.setText("");
                moneyDeleteIcon.setVisibility(View.INVISIBLE);
                break;

            case R.id.ps_delete_icon:
                passwordCleared = true;
                moneyPassword2.setText("");
                psDeleteIcon.setVisibility(View.INVISIBLE);
                break;

            case R.id.moneyps_button:
                String moneyPsd1 = moneyPassword1.getText().toString().trim();
                String moneyPsd2 = moneyPassword2.getText().toString().trim();

                int color = getResources().getColor(R.color.red10);
                // Fields are checked in order, so only the first empty one is tinted red and gets
                // its clear icon; if both are empty, only the first field is marked.
                if (moneyPassword1.length() == 0) {
                    moneyPassword1.setHintTextColor(color);
                    moneyDeleteIcon.setImageResource(R.mipmap.alarm_clear_icon);
                    moneyDeleteIcon.setVisibility(View.VISIBLE);
                } else if (moneyPassword2.length() == 0) {
                    moneyPassword2.setHintTextColor(color);
                    psDeleteIcon.setImageResource(R.mipmap.alarm_clear_icon);
                    psDeleteIcon.setVisibility(View.VISIBLE);
                } else {
                    // The length test counts the untrimmed text of the first field, while the
                    // equality test below compares the trimmed values of both fields.
                    if (moneyPassword1.length() != 6) {
                        ToastHelper.showToast("请输入6位支付密码");
                        return;
                    }

                    if (!moneyPsd1.equals(moneyPsd2)) {
                        ToastHelper.showToast("两次输入密码不一致,请重新输入");
                        return;
                    }

                    String phoneText = moneyPassword1.getText().toString();
                    // 只要有相邻两位不同，flag 即为 true；全部相同时为 false
                    boolean flag = false;
                    boolean flag2 = false;
                    int[] myint = context.getResources().getIntArray(R.array.psd_error);

                    // Compares each neighbouring pair of characters. For "111111" every pair is
                    // equal, so flag stays false and the repeated-digit message follows. For
                    // "112111" the second pair differs, so the loop sets flag and stops early.
                    for (int i = 0; i < phoneText.length() - 1; i++) {
                        Character now = phoneText.charAt(i);
                        Character after = phoneText.charAt(i + 1);
                        if (!now.equals(after)) {
                            flag = true;
                            break;
                        }
                    }

                    // 与 psd_error 列表中任一密码相同时视为连续密码
                    for (int str : myint) {
                        if (phoneText.equals(str + "")) {
                            flag2 = true;
                        }
                    }
                    // The repeated-digit check comes first, so a value that fails both checks
                    // shows only the repeated-digit message.
                    if (!flag) {
                        ToastHelper.showToast("请勿设置六位重复密码");
                        return;
                    } else if (flag2) {
                        ToastHelper.showToast("请勿设置连续密码");
                        return;
                    } else {
                        String psText = moneyPassword1.getText().toString();
                        // Only the hashed value is sent: the text is hashed with Md5Utils.md5Hex
                        // and that result is hashed again.
                        String pstext = Md5Utils.md5Hex(Md5Utils.md5Hex(psText));
                        // The request is built from the wallet/setPayPass URL and handed a
                        // PaymentPasswordCallback holding this activity and its context, with
                        // String as the response type.
                        c.b.a.e.g mParams = c.b.a.a_2.c(ApiConfig.baseUrl + "wallet/setPayPass");
                        mParams.b("password", pstext);
                        ((c.b.a.e.j) mParams).a(new PaymentPasswordCallback(this, context, String.class));
                    }
                    break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney_password);
        ButterKnife.bind(this);
        setTitle("设置支付密码");
        // Both clear icons start hidden; onClick shows one when its field is found empty on
        // submit.
        moneyDeleteIcon.setVisibility(View.INVISIBLE);
        psDeleteIcon.setVisibility(View.INVISIBLE);
        setupWatchers();
    }

    /**
     * Repeats the icon hiding done in onCreate, then attaches one watcher per field, each given
     * this activity; call it only after ButterKnife.bind, so the fields are already set.
     */
    public void setupWatchers() {
        moneyDeleteIcon.setVisibility(View.INVISIBLE);
        psDeleteIcon.setVisibility(View.INVISIBLE);
        moneyPassword1.addTextChangedListener(new MoneyTextWatcher(this));
        moneyPassword2.addTextChangedListener(new PsPasswordTextWatcher(this));
    }

}
