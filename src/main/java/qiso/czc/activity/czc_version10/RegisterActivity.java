/*
 * Collects a shop's registration data on one screen and submits it as JSON. Category and shop-type
 * data are requested when the screen opens. An eleven-character phone number allows an SMS code
 * request, and a countdown Timer reports to handler once a second. A picked or captured shop photo
 * is shown at once and uploaded on a background thread. submit refuses to run while that thread is
 * alive, so the uploaded address can go with the form. Listener and callback classes read and
 * write this screen's package-private fields.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import qiso.czc.model.cn.Channels;
import qiso.czc.model.cn.ChannelsAndShopTypes;
import qiso.czc.model.cn.PrimaryBusiness;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.BtnChangeBaseActivity;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.ImagePicker;
import qiso.czc.utils.common.Md5Utils;
import qiso.czc.utils.common.OssImageUploader;

/**
 * 注册（旧版）：手机号、验证码、密码、店铺名，主营品类（多选网格）与店铺类型，商圈位置、年营业额、店铺面积，店铺照片。
 */
public class RegisterActivity extends BtnChangeBaseActivity {
    /**
     * Static but weak, so the static getter can hand out the code button without keeping a
     * destroyed screen's view alive; onCreate replaces it each time.
     */
    private static WeakReference<TextView> codeViewReference = new WeakReference<>(null);

    /**
     * Seconds left on the code countdown; the timer task only reads it and stops once it is 0 or
     * less.
     */
    int countdown;
    TextView codeButton;
    Timer codeTimer;
    Handler handler = new RegisterCountdownHandler(this);
    /**
     * Category list iterated by submit and by the grid click listener without a null check, so it
     * must be set before either runs.
     */
    List<PrimaryBusiness> channels;
    List<Channels> shopTypes;
    /**
     * Required: submit stops with a toast while it is null.
     */
    String shopTypeId;
    String shopTypeName;
    TextView businessNameTv;
    TextView addressText;
    TextView locationText;
    TextView turnoverText;
    EditText phoneEdit;
    EditText codeEdit;
    EditText passwordEdit;
    EditText storeNameEdit;
    ImageView shopPhotoView;
    /**
     * onActivityResult handles picker results only while this is 1.
     */
    int photoMode;
    String cameraPhoto;
    /**
     * Written by the upload thread and read by submit on the UI thread; volatile makes the new
     * address visible across the two threads. It stays null when no upload finished.
     */
    volatile String shopPhotoPath;
    /**
     * submit checks isAlive on this to hold the form back while an upload runs.
     */
    Thread shopPhotoUpload;

    /**
     * 获取验证码按钮（供输入监听按手机号位数改变其样式）
     */
    public static WeakReference<TextView> getCodeViewReference() {
        return codeViewReference;
    }

    /**
     * 倒计时：每秒通知一次 handler，数到 0 停止
     */
    public class CountdownRunnable implements Runnable {
        @Override
        public void run() {
            // A new Timer is made on each run; its first tick comes after 1000 ms and then one
            // every 1000 ms.
            codeTimer = new Timer();
            codeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // cancel() ends only this task; the Timer stays in codeTimer until onDestroy
                    // cancels it.
                    if (countdown <= 0) {
                        cancel();
                        return;
                    }
                    // Message 1 goes out each second while countdown is positive; this task never
                    // lowers countdown, so it ends only when countdown drops to 0 elsewhere.
                    handler.sendEmptyMessage(1);
                }
            }, 1000, 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        phoneEdit = (EditText) findViewById(R.id.register_phone);
        codeEdit = (EditText) findViewById(R.id.register_code);
        passwordEdit = (EditText) findViewById(R.id.register_password);
        storeNameEdit = (EditText) findViewById(R.id.register_store_name);
        codeButton = (TextView) findViewById(R.id.register_get_code);
        codeViewReference = new WeakReference<>(codeButton);
        businessNameTv = (TextView) findViewById(R.id.register_shop_type);
        locationText = (TextView) findViewById(R.id.register_location);
        turnoverText = (TextView) findViewById(R.id.register_turnover);
        addressText = (TextView) findViewById(R.id.register_area);
        shopPhotoView = (ImageView) findViewById(R.id.register_shop_photo);

        editTexts.add(phoneEdit);
        editTexts.add(codeEdit);
        editTexts.add(passwordEdit);
        editTexts.add(storeNameEdit);
        bindButton(R.id.register_submit);
        addTextWatchers(0);

        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        businessNameTv.setOnTouchListener(new BusinessTypeTouchListener(this));
        locationText.setOnTouchListener(new RegisterTouchListener(this));
        turnoverText.setOnTouchListener(new TurnoverOptionsTouchListener(this));
        addressText.setOnTouchListener(new OptionsDialogTouchListener(this));
        shopPhotoView.setOnClickListener(new RegisterPhotoClickListener(this));
        findViewById(R.id.register_shop_example).setOnClickListener(new ShopExampleClickListener(this));
        findViewById(R.id.register_franchisee_about).setOnClickListener(new FranchiseeAboutClickListener(this));
        findViewById(R.id.register_back).setOnClickListener(new BackClickListener(this));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadChannels();
    }

    private void loadChannels() {
        Map<String, String> params = new HashMap<>();
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "channel/getChannelsAndShopTypes");
        request.a(params);
        ((c.b.a.e.j) request).a(new RegisterChannelCallback(this, context, ChannelsAndShopTypes.class));
    }

    private void sendCode() {
        String phone = phoneEdit.getText().toString();
        // Only the length is checked: any 11 characters pass, and anything shorter or longer gets
        // a toast and no request.
        if (phone.length() != 11) {
            ToastHelper.showToast("请输入正确的手机号码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "1");
        // The sign is the MD5 hex of the MD5 hex of "1_" + phone + a fixed suffix, using the same
        // "1" as the type parameter.
        params.put("sign", Md5Utils.md5Hex(Md5Utils.md5Hex("1_" + phone + "_SIGN_SALT_PLACEHOLDER")));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "short/sendshortmsg");
        request.a(params);
        ((c.b.a.e.j) request).a(new SendCodeCallback(this, context, String.class));
    }

    /**
     * 验证码已通过：不再允许修改
     */
    void onCodeVerified() {
        codeEdit.setEnabled(false);
    }

    void setCodeButtonEnabled(Context context, boolean enabled, TextView textView) {
        textView.setClickable(enabled);
        // Clickability and colour change together: red when enabled, gray when disabled.
        textView.setTextColor(context.getResources().getColor(enabled ? R.color.red : R.color.gray));
    }

    private void submit() {
        // Checks run in order (password, shop type, upload) and stop at the first failure; fewer
        // than 6 characters, including empty, counts as no password.
        if (passwordEdit.getText().toString().length() < 6) {
            ToastHelper.showToast("请输入密码");
            return;
        }
        if (shopTypeId == null) {
            ToastHelper.showToast("亲,请先选择主营品类");
            return;
        }
        if (shopPhotoUpload != null && shopPhotoUpload.isAlive()) {
            ToastHelper.showToast("店铺照片上传中，请稍候");
            return;
        }
        JSONObject regis = new JSONObject();
        JSONArray shopImages = new JSONArray();
        try {
            regis.put("loginphone", phoneEdit.getText().toString());
            regis.put("matchcode", codeEdit.getText().toString());
            regis.put("loginpassword", passwordEdit.getText().toString());
            regis.put("storeName", storeNameEdit.getText().toString());
            regis.put("shopTypeId", shopTypeId);
            regis.put("shopTypeName", shopTypeName);
            regis.put("location", locationText.getText().toString());
            regis.put("yearTurnover", turnoverText.getText().toString());
            regis.put("shopArea", addressText.getText().toString());
            StringBuilder categoryIds = new StringBuilder();
            for (PrimaryBusiness business : channels) {
                if (business.isSelcet()) {
                    // Selected category ids are joined with commas and no leading comma: ids 3 and
                    // 7 give "3,7", and no selection gives "".
                    categoryIds.append(categoryIds.length() > 0 ? "," : "").append(business.getCategoryId());
                }
            }
            regis.put("categoryIds", categoryIds.toString());
            regis.put("registerSource", "5");
            // shopImages holds one entry only when an upload produced an address; otherwise it is
            // sent as "[]".
            if (shopPhotoPath != null) {
                JSONObject image = new JSONObject();
                image.put("shopTypeId", shopTypeId);
                image.put("imageUrl", shopPhotoPath);
                shopImages.put(image);
            }
        } catch (JSONException e) {
            // After a JSON error the request is still sent with the fields put before the failure.
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("regis", regis.toString());
        params.put("shopImages", shopImages.toString());
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "login/regisuserMD5");
        request.a(params);
        ((c.b.a.e.j) request).a(new RegisterResultCallback(this, context));
    }

    /**
     * 选图返回：显示照片并记下路径（1244/1240 相册，1280 拍照）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || photoMode != 1) {
            return;
        }
        String path = null;
        // The picker cases need data; the camera case reads the stored cameraPhoto path, so data
        // may be null there.
        if (requestCode == 1244 && data != null) {
            path = ImagePicker.getFilePath(context, data.getData());
        } else if (requestCode == 1240 && data != null) {
            path = ImagePicker.getPathFromIntent(context, data);
        } else if (requestCode == 1280) {
            path = cameraPhoto;
        }
        // Unknown request codes and null paths leave the photo and the upload untouched.
        if (path != null) {
            shopPhotoView.setImageBitmap(BitmapFactory.decodeFile(path));
            final String localPath = path;
            // Each pick starts a new thread and replaces the reference, so submit waits only on
            // the latest upload.
            shopPhotoUpload = new Thread(new Runnable() {
                @Override
                public void run() {
                    // 上传到 OSS，得到的地址随注册一起提交
                    shopPhotoPath = new OssImageUploader(context).uploadImage(localPath);
                }
            });
            shopPhotoUpload.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no countdown was ever started.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
}
