/*
 * Drives a shop registration form that can also run in a completion mode, chosen when the
 * "completion" intent extra equals "completion". onCreate binds the views and calls initViews,
 * which sets up each input row and its listeners. It then calls collectInputs to add the inputs to
 * the inherited editTexts list, and in completion mode loadCompletionData looks up the user by
 * login phone. The verify-code, channel and completion requests each post a string map to a URL
 * under AppConfig.apiBaseUrl and pass the reply to a callback object built with this activity.
 * Region choices arrive through EventBus into province, city and county, and camera or gallery
 * results land on the IdentityPhotoView whose id is given to onPhotoResult.
 */
package qiso.czc.activity.czc_version10;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.customview.widget.IdentityPhotoView;
import qiso.czc.customview.widget.ChangeNoLineEditText;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.AddressIdEditEvent;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.model.cn.NewRegister;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.Md5Utils;

public class NewOptimizeRegisterActivity extends CameraPhotoActivityBase implements EasyPermissions.PermissionCallbacks {

    Context context = this;
    /**
     * Gets message what=1 from CountdownRunnable about once a second; it is built with this
     * activity so it can reach the countdown state and views.
     */
    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new ResendCodeCountdownHandler(this);

    /**
     * Sleeps a second on each pass, so it must run off the main thread. Each pass posts message 1
     * to countdownHandler, and the loop ends only once countdownSeconds drops below zero.
     */
    public class CountdownRunnable implements Runnable {

        @Override
        public void run() {
            while (countdownSeconds >= 0) {
                try {
                    // Countdown in seconds
                    Thread.sleep(1000);
                    // Post the result of timer
                    countdownHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    // An interrupt is only printed; the loop keeps going and the next pass sleeps
                    // again.
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Loop condition for CountdownRunnable; starts at 60 and is shared with whatever handles
     * message 1.
     */
    int countdownSeconds = 60;

    TextView sendCodeText;
    Button registerButton;

    /**
     * All seven stay null until initViews binds them, so nothing may touch them earlier in
     * onCreate.
     */
    ChangeNoLineEditText phoneInput,passwordInput,shopNameInput,ownerNameInput,categoryInput,regionInput,verifyCodeInput;

    DialogHelper dialogHelper;
    public ImageView backButton;
    String unusedValue;

    private SharedPreferences prefs;
    private TextView agreementText;

    /**
     * Holds image entries of the NewRegister model, public so listener and callback objects can
     * fill or read it.
     */
    public ArrayList<NewRegister.ImageBean> imageBeans = new ArrayList<NewRegister.ImageBean>();
    public IdentityPhotoView uploadPhoto1;
    public IdentityPhotoView uploadPhoto2;

    /**
     * loginInfo comes from the "loginfor" extra and is sent as loginphone. completionMode is "1"
     * in completion mode and "0" otherwise.
     */
    public String loginInfo,completionFlag,completionPs,completionMode;
    /**
     * province, city and county are written only by onEvent from an AddressIdEditEvent.
     */
    public String province,city,county,pendingText;
    public EditText addressDetailEdit;
    TextView addressText;
    public ArrayList<CompletionData.ImagesListBean> imagesList;
    public String smsType,extraNote;

    /**
     * Must run after initViews. Before that, all seven fields are null and null entries would go
     * into editTexts.
     */
    private void collectInputs() {
        editTexts.add(passwordInput);
        editTexts.add(ownerNameInput);
        editTexts.add(categoryInput);
        editTexts.add(phoneInput);
        editTexts.add(shopNameInput);
        editTexts.add(regionInput);
        editTexts.add(verifyCodeInput);
    }

    /**
     * Called from inside initViews. sendCodeText, uploadPhoto1, uploadPhoto2 and registerButton
     * are bound in onCreate before initViews runs, so they are non-null here.
     */
    private void setListeners(){
        sendCodeText.setOnClickListener(new PhoneNumberClickListener(this));

        uploadPhoto1.setOnClickListener(new OptimizeRegisterClickListener(this));

        uploadPhoto2.setOnClickListener(new SecondPhotoClickListener(this));

        registerButton.setOnClickListener(new RegisterSubmitListener(this));
    }

    /**
     * Prefixes each of the seven field labels with an asterisk coloured #FF375C through
     * Html.fromHtml; onCreate calls it last.
     */
    public void setRequiredLabels(){
        ((TextView)findViewById(R.id.optimizeRegisterTv1)).setText(Html.fromHtml("<font color=\"#FF375C\">*</font>手机号"));
        ((TextView)findViewById(R.id.optimizeRegisterTv2)).setText(Html.fromHtml("<font color=\"#FF375C\">*</font>密码"));
        ((TextView)findViewById(R.id.optimizeRegisterTv3)).setText(Html.fromHtml("<font color=\"#FF375C\">*</font>店铺名称"));
        ((TextView)findViewById(R.id.optimizeRegisterTv4)).setText(Html.fromHtml("<font color=\"#FF375C\">*</font>门店地址"));
        ((TextView)findViewById(R.id.optimizeRegisterTv5)).setText(Html.fromHtml("<font color=\"#FF375C\">*</font>店主姓名"));
        ((TextView)findViewById(R.id.optimizeRegisterTv6)).setText(Html.fromHtml("<font color=\"#FF375C\">*</font>主营品类"));
        ((TextView)findViewById(R.id.optimizeRegisterTv7)).setText(Html.fromHtml("<font color=\"#FF375C\">*</font>验证码"));

    }

    /**
     * Resets imagesList to an empty list before each request, so old completion images never carry
     * over. The reply goes to CompletionDataCallback with both this and the inherited activity
     * field.
     */
    public void loadCompletionData() {
        imagesList = new ArrayList<>();
        String url = AppConfig.apiBaseUrl + "users/getUserByLoginphone";
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginphone", loginInfo);
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(map);
        // The cast assumes the request object is a c.b.a.e.j; any other type throws
        // ClassCastException here.
        c.b.a.e.j jsonRequest = (c.b.a.e.j) request;
        jsonRequest.a(new CompletionDataCallback(this,activity, CompletionData.class));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        agreementText = (TextView) findViewById(R.id.register_autoLinkStyleTextView);
        // Builds one agreement line holding two links: the first agreement runs from index 2 up to
        // the connector, and the second runs after it to the end.
        SpannableString spanStr = new SpannableString("同意用户协议和隐私协议");
        CharacterStyle foregroundSpan = new ForegroundColorSpan(getResources().getColor(R.color.cdd_the_theme_background_booking_list));
        // Here indexOf gives 6 in an 11-character string, so the first ranges cover 2..6 and the
        // second cover 7..11, leaving the connector itself uncoloured.
        int start = spanStr.toString().indexOf("和");
        spanStr.setSpan(foregroundSpan, 2, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cdd_the_theme_background_booking_list)), start + 1, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable spans reuse the colour spans' ranges, so the coloured text and the
        // tappable text always match.
        spanStr.setSpan(new ServiceAgreementSpan(NewOptimizeRegisterActivity.this), 2, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new PrivacyAgreementSpan(NewOptimizeRegisterActivity.this), start + 1, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spanStr);
        // Without LinkMovementMethod, taps would never reach the clickable spans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        // Every row layout reuses the id editText_all, so each lookup is scoped to that row's own
        // ViewGroup.
        ViewGroup viewGroup=(ViewGroup)findViewById(R.id.one_first);
        phoneInput = (ChangeNoLineEditText)viewGroup.findViewById(R.id.editText_all);
        phoneInput.setHint("");
        // Phone input is limited to 11 digits on a number keypad.
        phoneInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(11) });
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        ViewGroup viewGroup2=(ViewGroup)findViewById(R.id.first);
        passwordInput = (ChangeNoLineEditText)viewGroup2.findViewById(R.id.editText_all);
        passwordInput.setHint("");
        // Passwords are capped at 16 characters and masked.
        passwordInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(16) });
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );

        ViewGroup viewGroup3=(ViewGroup)findViewById(R.id.second);
        shopNameInput = (ChangeNoLineEditText)viewGroup3.findViewById(R.id.editText_all);
        shopNameInput.setHint("");

        ViewGroup viewGroup4=(ViewGroup)findViewById(R.id.third);
        ownerNameInput = (ChangeNoLineEditText)viewGroup4.findViewById(R.id.editText_all);
        ownerNameInput.setHint("");

        ViewGroup viewGroup5=(ViewGroup)findViewById(R.id.four);
        categoryInput = (ChangeNoLineEditText)viewGroup5.findViewById(R.id.editText_all);
        categoryInput.setHint("");
        // Starts a channel request at setup, with false passed as openChannelList and the category
        // input as sender.
        loadChannelsIfOnline(categoryInput,false);

        // The right-side arrow of the category row is shown here and gets
        // CategoryArrowClickListener further down.
        ImageView addressImg = (ImageView)viewGroup5.findViewById(R.id.imageRight_all);
        addressImg.setVisibility(View.VISIBLE);


        ViewGroup viewGroup6=(ViewGroup)findViewById(R.id.six);
        regionInput = (ChangeNoLineEditText)viewGroup6.findViewById(R.id.editText_all);
        regionInput.setHint("省市区");



        // The region row's arrow opens selection through NewOptimizeRegisterClickListener, and
        // touches on the field go to RegionTouchListener.
        ImageView imageView2 = (ImageView)viewGroup6.findViewById(R.id.imageRight_all);
        imageView2.setVisibility(View.VISIBLE);

        addressText = (TextView)findViewById(R.id.register_address_text);
        addressText.setHint("详细地址或门牌街道号");
        verifyCodeInput = (ChangeNoLineEditText) findViewById(R.id.register_Code);
        verifyCodeInput.setHint("");

        addressDetailEdit = (EditText)findViewById(R.id.register_address_detailText);
        addressDetailEdit.setHint("介绍人手机号");

        imageView2.setOnClickListener(new NewOptimizeRegisterClickListener(this));

        regionInput.setOnTouchListener(new RegionTouchListener(this));



        setListeners();

        backButton = (ImageView)findViewById(R.id.optimizeRegisterBackIv);
        backButton.setOnClickListener(new NewOptimizeRegisterBackListener(this));
        addressImg.setOnClickListener(new CategoryArrowClickListener(this));
        // In completion mode the category field cannot take focus and hides its clear icon. Only
        // the other path attaches the category touch listener.
        if(completionFlag!=null&&completionFlag.equals("completion")){
            DebugLog.logError("fdgdfgfd","esfdf");

            categoryInput.setClearDrawableVisible(false);
            categoryInput.setFocusable(false);
        }else {
            categoryInput.setFocusable(true);
            categoryInput.setOnTouchListener(new OptimizeRegisterTouchListener(this));
        }

    }

    /**
     * The sms type is "11" in completion mode and "1" otherwise. The sign is md5Hex applied twice
     * to type + "_" + phone + a fixed suffix. For type "1" and phone 13800000000, the inner input
     * is "1_13800000000" followed by that suffix.
     */
    public void sendVerifyCode() {
        Map<String,String> map = new HashMap<>();
        map.put("mobile",phoneInput.getText().toString());
        if(completionFlag!=null&&completionFlag.equals("completion"))
           smsType = "11";
        else
           smsType = "1";

            // The phone text is read again here; the mobile and sign values match only because
            // nothing changes the field between the two reads.
            map.put("sign", Md5Utils.md5Hex(Md5Utils.md5Hex(smsType+"_"+phoneInput.getText().toString() + "_SIGN_SALT_PLACEHOLDER")));
            map.put("type", smsType);

        DebugLog.logError("yghhhhhhh",map);

        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "short/sendshortmsg");
        request.a(map);
        c.b.a.e.j jsonRequest = (c.b.a.e.j) request;
        jsonRequest.a(new VerifyCodeSentCallback(this, this, String.class));
    }


    /**
     * The order matters. The layout must be set before any findViewById, and completionFlag must
     * be read before initViews branches on it. The four views bound here must exist before
     * initViews calls setListeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_optimize_register);
        prefs = this.getSharedPreferences("shareData", MODE_PRIVATE);

        completionFlag = getIntent().getStringExtra("completion");

        // Guards against registering twice when the activity is recreated; onDestroy unregisters
        // it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        sendCodeText = (TextView)findViewById(R.id.register_identifyingCode);
        registerButton = (Button) findViewById(R.id.registerButton);
        uploadPhoto1 = (IdentityPhotoView) findViewById(R.id.uploadImage1);
        uploadPhoto2 = (IdentityPhotoView) findViewById(R.id.uploadImage2);

        initViews();
        collectInputs();
        ActivityManager.push(this);
        // Read after initViews but before loadCompletionData, which sends it as loginphone.
        loginInfo = getIntent().getStringExtra("loginfor");
        completionPs = getIntent().getStringExtra("completionPs");
        if(completionFlag!=null&&completionFlag.equals("completion")) {
            completionMode = "1";
            loadCompletionData();
        }else {
            completionMode = "0";
        }
        setRequiredLabels();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the push and register in onCreate, so this instance leaves the
        // ActivityManager list and stops receiving events.
        ActivityManager.remove(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    /**
     * EventBus delivers events to this onEvent method by name. It only stores the three region
     * values and does not update any view.
     */
    public void onEvent(AddressIdEditEvent addressIdEditEvent) {
        if (addressIdEditEvent == null)
            return;
        province = addressIdEditEvent.province;
        city = addressIdEditEvent.city;

        county = addressIdEditEvent.county;

    }


    /**
     * Only the first denied permission decides the message. Camera and storage each get a settings
     * dialog when permanently denied and a toast otherwise. Any other permission is ignored.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 若是在权限弹窗中，用户勾选了'NEVER ASK AGAIN.'或者'不在提示'，且拒绝权限。
        // 这时候，需要跳转到设置界面去，让用户手动开启。

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (perms.get(0).equals(Manifest.permission.CAMERA)){
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置相机权限");
                builder.setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置");
                builder.build().show();
            }else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置存储权限");
                builder.setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置");
                builder.build().show();
            }
        } else {
            if (perms.get(0).equals(Manifest.permission.CAMERA)){
                ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");
            }else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * The result is forwarded to EasyPermissions so it can call onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        DebugLog.logError("permiss","onRequestPermissionsResult");

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The view id must belong to an IdentityPhotoView or the cast throws. The image shown comes
     * from path, while targetPath is stored as the image's tag for later reads, and the delete
     * button becomes visible.
     */
    @Override
    protected void onPhotoResult(int imageViewId, boolean compress, String path, final String targetPath) {
        IdentityPhotoView imgView = (IdentityPhotoView) findViewById(imageViewId);
        showSampledImage(imgView.getImageView(), path);
        imgView.getImageView().setTag(targetPath);
        imgView.getDeleteBtn().setVisibility(View.VISIBLE);
    }

    /**
     * Only clickability differs between the branches; the text colour is set to color_FF375C
     * either way.
     */
    public void setTextEnabled(Context context, boolean isOrNot, TextView textView) {
        if (isOrNot) {
            textView.setTextColor(context.getResources().getColor(R.color.color_FF375C));
            textView.setClickable(true);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_FF375C));
            textView.setClickable(false);
        }

    }

    /**
     * If the "Net_Work" flag was never written it reads as false, so the request is skipped and a
     * toast is shown. userId is always sent empty, and sender and openChannelList are passed
     * through to NewRegisterCallback.
     */
    void loadChannelsIfOnline(View sender, boolean openChannelList) {
        boolean isNetworkConnected = prefs.getBoolean("Net_Work", false);
        if (isNetworkConnected) {
            Map<String, String> map = new HashMap<String, String>();
            String url = AppConfig.apiBaseUrl + "channel/v2/getChannelsAndShopTypes";
            map.put("userId", "");

            c.b.a.e.g request = c.b.a.a_2.c(url);
            request.a(map);
            c.b.a.e.j jsonRequest = (c.b.a.e.j) request;
            jsonRequest.a(new NewRegisterCallback(this, this,NewRegister.class,openChannelList, sender));

        } else {
            ToastHelper.showToast(this, "网络已断开");
        }
    }

}
