/*
 * Collects the second registration step. Text fields and three option pickers fill the form, a
 * button requests an SMS code, and onButtonClick checks the name, region and code before posting
 * everything as one JSON regis string. When the isLogin extra is "yes", onCreate first fetches the
 * existing user by login phone, and the submit goes to the update endpoint instead of the
 * new-registration one. The countdown field is shared between CountdownTask, which runs on a
 * worker thread and posts message 1 each second while countdown is above zero, and
 * countdownHandler, which receives those messages. setCodeButtonState switches the code button's
 * clickability and color.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.customview.widget.DialogBottomCheckOptions;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.Md5Utils;

/**
 * 注册第二步：店铺资料（店名、省市区、详细地址、介绍人、公司电话、面积、规模、类型、年批发额、主营品牌）与短信验证码。
 * 第一步经 extra 传入 channelId、loginphone、loginpassword、loginName、isLogin、userId；提交成功后上传门店照片。
 */
public class NewRegisterTwoActivity extends ActivityBase {
    /**
     * CountdownTask keeps posting while this is above zero, so whatever starts the countdown must
     * also bring it down to 0 to end that loop.
     */
    int countdown;
    TextView codeButton;
    Context registerContext = this;
    /**
     * Receives message 1 from CountdownTask once per second.
     */
    Handler countdownHandler = new CountdownHandler(this);
    DialogHelper areaPicker;
    TextView areaEdit;
    EditText storeNameText;
    EditText addressDetailText;
    EditText introducerPhoneText;
    EditText companyPhoneText;
    TextView shopAreaText;
    EditText shopSizeText;
    TextView shopTypeText;
    TextView yearTurnoverText;
    EditText mainBrandText;
    EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register_two);
        setTitle("店铺信息");
        storeNameText = (EditText) findViewById(R.id.register_two_store_name);
        areaEdit = (TextView) findViewById(R.id.register_two_region);
        addressDetailText = (EditText) findViewById(R.id.register_two_address);
        introducerPhoneText = (EditText) findViewById(R.id.register_two_introducer);
        companyPhoneText = (EditText) findViewById(R.id.register_two_company_phone);
        shopAreaText = (TextView) findViewById(R.id.register_two_shop_area);
        shopSizeText = (EditText) findViewById(R.id.register_two_shop_size);
        shopTypeText = (TextView) findViewById(R.id.register_two_shop_type);
        yearTurnoverText = (TextView) findViewById(R.id.register_two_year_turnover);
        mainBrandText = (EditText) findViewById(R.id.register_two_main_brand);
        codeEdit = (EditText) findViewById(R.id.register_two_code);
        codeButton = (TextView) findViewById(R.id.register_two_get_code);

        areaEdit.setOnTouchListener(new NewRegisterTwoTouchListener(this));
        shopAreaText.setOnTouchListener(new RegisterTouchOneListener(this));
        shopTypeText.setOnTouchListener(new RegisterTouchTwoListener(this));
        yearTurnoverText.setOnTouchListener(new YearTurnoverTouchListener(this));
        findViewById(R.id.register_two_agreement).setOnClickListener(new PresellRuleClickListener(this, new Intent()));
        findViewById(R.id.btn_tx_right).setOnClickListener(new NewRegisterTwoCloseClickListener(this));
        findViewById(R.id.register_two_submit).setOnClickListener(new NewRegisterTwoClickListener(this));
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        // Only when isLogin is "yes" is the existing user loaded; the literal is on the left, so a
        // missing extra simply skips this.
        if ("yes".equals(getIntent().getStringExtra("isLogin"))) {
            Map<String, String> params = new HashMap<>();
            params.put("loginphone", getIntent().getStringExtra("loginphone"));
            c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "users/getUserByLoginphone");
            request.a(params);
            ((c.b.a.e.j) request).a(new NewRegisterCompletionCallback(this, context, CompletionData.class));
        }
    }

    private void sendCode() {
        // If the loginphone extra is missing, phone is null and the string concatenation below
        // writes the text "null" into the sign input.
        String phone = getIntent().getStringExtra("loginphone");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "1");
        // The sign is md5Hex applied twice to "1_" + phone + a fixed suffix; the leading 1 is the
        // same value sent as type. For example, phone 13800000000 gives
        // md5Hex(md5Hex("1_13800000000" + suffix)).
        params.put("sign", Md5Utils.md5Hex(Md5Utils.md5Hex("1_" + phone + "_SIGN_SALT_PLACEHOLDER")));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "short/sendshortmsg");
        request.a(params);
        ((c.b.a.e.j) request).a(new VerificationCodeCallback(this, context, String.class));
    }

    /**
     * 验证码已发出后的倒计时：每秒通知 CountdownHandler，数到 0 停止
     */
    class CountdownTask implements Runnable {
        /**
         * Sleeps before each message, so the first tick comes one second after start; an interrupt
         * ends the thread quietly without sending another message.
         */
        @Override
        public void run() {
            while (countdown > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                countdownHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Enabled makes the view clickable and red, and disabled makes it unclickable and gray; the
     * colors come from the context passed in, not from the activity.
     */
    void setCodeButtonState(Context context, boolean enabled, TextView textView) {
        textView.setClickable(enabled);
        textView.setTextColor(context.getResources().getColor(enabled ? R.color.red : R.color.gray));
    }

    /**
     * 选项输入（收起键盘后弹出）："1" 店铺面积，"2" 店铺类型，"4" 年批发额
     */
    void allKeyboard(View view, String type) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Picks the target view and label array from type. Anything other than "1" or "2" falls
        // through to year turnover, so "4" and any unknown value both land there; a null type
        // throws NullPointerException at equals.
        final TextView target;
        String[] items;
        if (type.equals("1")) {
            target = shopAreaText;
            items = AppConfig.areaLabels;
        } else if (type.equals("2")) {
            target = shopTypeText;
            items = AppConfig.storeTypeLabels;
        } else {
            target = yearTurnoverText;
            items = AppConfig.priceRangeLabels;
        }
        DialogBottomCheckOptions options = new DialogBottomCheckOptions(DensityConverter.dip2px(context, 240.0F), context);
        options.setItems(Arrays.asList(items));
        options.show();
        // The listener is attached after show(). target is final so the anonymous listener can
        // write the chosen label text into that view.
        options.setItemSelectListener(new qiso.czc.customview.widget.BaseDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position, String text) {
                target.setText(text);
            }
        });
    }

    /**
     * Only delegates to allKeyboard with the same view and type.
     */
    void setContentEditTextFocus(View view, String type) {
        allKeyboard(view, type);
    }

    /**
     * 提交注册（补全资料时提交到 updateRegisuserMD5）
     */
    void onButtonClick() {
        // The checks run in order: store name, then region, then code. The first failure shows a
        // toast and returns before any JSON is built or sent.
        if (storeNameText.getText().toString().trim().length() == 0) {
            ToastHelper.showToast("请输入店铺名称");
            return;
        }
        // Region text is split on single spaces. For example, "A B C" gives three parts and sends
        // areaName C; "A B" passes without areaName; an empty field splits to one empty part and
        // is rejected.
        String[] region = areaEdit.getText().toString().split(" ");
        if (region.length < 2) {
            ToastHelper.showToast("请选择省市区");
            return;
        }
        if (codeEdit.getText().toString().trim().length() == 0) {
            ToastHelper.showToast("请输入验证码");
            return;
        }
        // Account fields come from step one's extras. A missing extra yields null, and
        // JSONObject.put with a null value leaves that key out of regis.
        Intent intent = getIntent();
        JSONObject regis = new JSONObject();
        try {
            regis.put("loginphone", intent.getStringExtra("loginphone"));
            regis.put("loginpassword", intent.getStringExtra("loginpassword"));
            regis.put("userName", intent.getStringExtra("loginName"));
            regis.put("channelId", intent.getStringExtra("channelId"));
            regis.put("userId", intent.getStringExtra("userId"));
            regis.put("matchcode", codeEdit.getText().toString().trim());
            regis.put("storeName", storeNameText.getText().toString().trim());
            regis.put("provinceName", region[0]);
            regis.put("cityName", region[1]);
            if (region.length > 2) {
                regis.put("areaName", region[2]);
            }
            regis.put("addressDetail", addressDetailText.getText().toString().trim());
            regis.put("introducerPhone", introducerPhoneText.getText().toString().trim());
            regis.put("companyPhones", companyPhoneText.getText().toString().trim());
            // Nested under regis as shopInfo. The picker-filled fields are sent as their displayed
            // label text without trimming, while typed fields are trimmed.
            JSONObject shopInfo = new JSONObject();
            shopInfo.put("shopArea", shopAreaText.getText().toString());
            shopInfo.put("shopSize", shopSizeText.getText().toString().trim());
            shopInfo.put("shopType", shopTypeText.getText().toString());
            shopInfo.put("yearTurnover", yearTurnoverText.getText().toString());
            shopInfo.put("mainBrand", mainBrandText.getText().toString().trim());
            regis.put("shopInfo", shopInfo);
            regis.put("registerSource", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("regis", regis.toString());
        // Always an empty array here, so this request carries no shop images.
        params.put("shopImages", "[]");
        // Completing an existing account posts to the update endpoint; anything other than "yes",
        // including a missing extra, registers a new user.
        String path = "yes".equals(intent.getStringExtra("isLogin")) ? "login/updateRegisuserMD5" : "login/regisuserMD5";
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + path);
        request.a(params);
        ((c.b.a.e.j) request).a(new RegisterTwoSubmitCallback(this, context, CompletionData.class));
    }
}
