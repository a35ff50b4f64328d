/*
 * First step of a retailer registration. It collects name, phone, password, password confirmation
 * and category, and goToNextStep passes them with channelId, isLogin and userId to
 * NewRegisterTwoActivity as intent extras. onCreate reads the "completion" extra before initViews,
 * which branches on it. In completion mode loadCompletionData looks up the user by the "loginfor"
 * phone and isLogin becomes "yes". checkIfRegistered and loadChannels each post a string map to a
 * URL under AppConfig.apiBaseUrl and give the reply to a callback built with this activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.customview.widget.ChangeNoLineEditText;
import qiso.czc.model.cn.CompletionData;
import qiso.czc.model.cn.NewRegister;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.BtnChangeBaseActivity;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

public class NewRegisterActivity extends BtnChangeBaseActivity {

    /**
     * All five stay null until initViews binds them.
     */
    ChangeNoLineEditText phoneInput,ownerNameInput,confirmPasswordInput,categoryInput,passwordInput;

    String channelId;
    /**
     * checkRegisterUrl is built once when the field initialises, from AppConfig.apiBaseUrl.
     * isLogin is "yes" or "no" depending on completion mode.
     */
    public String loginInfo,checkRegisterUrl = AppConfig.apiBaseUrl + "users/checkIfRegist",completionFlag,completionPs,isLogin,userId;
    private SharedPreferences prefs;
    Context context = this;

    /**
     * Adds four inputs to the inherited editTexts list in this order; ownerNameInput is not among
     * them. Must follow initViews, or nulls would be added.
     */
    private void collectInputs(){
        editTexts.add(phoneInput);
        editTexts.add(passwordInput);
        editTexts.add(confirmPasswordInput);
        editTexts.add(categoryInput);
    }

    /**
     * Looks up the register button itself, so it only needs the layout set, not initViews.
     */
    private void setListeners() {

        Button rightButton=(Button)findViewById(R.id.registerButton);

        rightButton.setOnClickListener(new RegisterSubmitClickListener(this));
    }

    /**
     * Sends the current phone text as loginphone to checkRegisterUrl; RegisterCheckCallback
     * receives this and the inherited activity field.
     */
    public void checkIfRegistered() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginphone", phoneInput.getText().toString());
        c.b.a.e.g request = c.b.a.a_2.c(checkRegisterUrl);
        request.a(map);
        c.b.a.e.j jsonRequest = (c.b.a.e.j) request;
        jsonRequest.a(new RegisterCheckCallback(this,activity));
    }

    /**
     * Uses loginInfo, so it must run after onCreate has read the "loginfor" extra.
     */
    public void loadCompletionData() {
        String url = AppConfig.apiBaseUrl + "users/getUserByLoginphone";
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginphone", loginInfo);
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(map);
        c.b.a.e.j jsonRequest = (c.b.a.e.j) request;

        jsonRequest.a(new RegisterCompletionCallback(this,activity, CompletionData.class));
    }



    /**
     * Each row shares the id editText_all, so every lookup is scoped to that row's ViewGroup.
     * Hints are red-asterisk HTML built with Html.fromHtml.
     */
    public void initViews() {
        ((TextView)findViewById(R.id.title)).setText("注册零售商");

        ViewGroup viewGroup2=(ViewGroup)findViewById(R.id.one_first);
        ownerNameInput = (ChangeNoLineEditText)viewGroup2.findViewById(R.id.editText_all);
        ownerNameInput.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请输入您姓名"));

        ViewGroup viewGroup=(ViewGroup)findViewById(R.id.first);
        phoneInput = (ChangeNoLineEditText)viewGroup.findViewById(R.id.editText_all);
        phoneInput.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请输入手机号，用于您的登录账号"));
        // Phone is limited to 11 digits; both password fields are capped at 16 characters and
        // masked.
        phoneInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(11) });
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        ViewGroup viewGroup6=(ViewGroup)findViewById(R.id.second);
        passwordInput = (ChangeNoLineEditText)viewGroup6.findViewById(R.id.editText_all);
        passwordInput.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请输入密码"));

        passwordInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(16) });
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );

        ViewGroup viewGroup3=(ViewGroup)findViewById(R.id.third);
        confirmPasswordInput = (ChangeNoLineEditText)viewGroup3.findViewById(R.id.editText_all);
        confirmPasswordInput.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>请确认密码"));
        confirmPasswordInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(16) });
        confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );


        ViewGroup viewGroup4=(ViewGroup)findViewById(R.id.four);
        categoryInput = (ChangeNoLineEditText)viewGroup4.findViewById(R.id.editText_all);
        categoryInput.setHint(Html.fromHtml("<font color=\"#ff0000\">*</font>主营品类"));
        ImageView imageView2 = (ImageView)viewGroup4.findViewById(R.id.imageRight_all);
        imageView2.setVisibility(View.VISIBLE);


        ImageButton cancelButton = (ImageButton) findViewById(R.id.back_btn);
        TextView skipTextView = (TextView) findViewById(R.id.btn_tx_right);
        // The category field never takes focus and hides its cursor, so its text can only come
        // from selection, not typing.
        categoryInput.setFocusable(false);
        categoryInput.setCursorVisible(false);
        cancelButton.setOnClickListener(new NewRegisterFinishClickListener(this));
        skipTextView.setOnClickListener(new NewRegisterCloseClickListener(this));

        // In completion mode the phone field is locked and its clear icon hidden, and the category
        // field gets no touch listener. Otherwise the phone stays editable and category touches go
        // to NewRegisterTouchListener.
        if(completionFlag!=null&&completionFlag.equals("completion")){
            DebugLog.logError("fdgdfgfd","esfdf");

            phoneInput.setClearDrawableVisible(false);
            phoneInput.setFocusable(false);
        }else {
            phoneInput.setFocusable(true);
            categoryInput.setOnTouchListener(new NewRegisterTouchListener(this));
        }
    }

    /**
     * Reads the field texts at the moment of the call. channelId, isLogin and userId are passed as
     * they stand, so any that were never assigned travel as null extras.
     */
    public void goToNextStep() {

        Intent intent = new Intent(context, NewRegisterTwoActivity.class);
        intent.putExtra("channelId",channelId);
        intent.putExtra("loginphone", phoneInput.getText().toString());
        intent.putExtra("loginpassword", passwordInput.getText().toString());
        intent.putExtra("loginName", ownerNameInput.getText().toString());
        intent.putExtra("isLogin", isLogin);
        intent.putExtra("userId", userId);

        startActivity(intent);
    }



    /**
     * completionFlag must be read before initViews, and collectInputs must follow it. loginInfo is
     * read before loadCompletionData uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.new_activity_register);
        prefs = this.getSharedPreferences("shareData", MODE_PRIVATE);

        completionFlag = getIntent().getStringExtra("completion");
        initViews();
        collectInputs();
        ActivityManager.push(this);
        setListeners();
        loginInfo = getIntent().getStringExtra("loginfor");
        completionPs = getIntent().getStringExtra("completionPs");
        if(completionFlag!=null&&completionFlag.equals("completion")) {
            loadCompletionData();
            isLogin = "yes";
        }else
            isLogin = "no";


    }

    @Override
    protected void onDestroy() {
        // Pairs with ActivityManager.push in onCreate.
        ActivityManager.remove(this);
        super.onDestroy();
    }

    /**
     * If the "Net_Work" preference was never written it reads as false and only a toast is shown.
     * Otherwise an empty userId is posted and sender is handed to ChannelOptionsCallback.
     */
    final void loadChannels(final View sender) {
        boolean isNetworkConnected = prefs.getBoolean("Net_Work", false);
        if (isNetworkConnected) {
            Map<String,String> map = new HashMap<>();
            String url = AppConfig.apiBaseUrl + "channel/v2/getChannelsAndShopTypes";
            map.put("userId","");
            c.b.a.e.g request = c.b.a.a_2.c(url);
            request.a(map);
            c.b.a.e.j jsonRequest=(c.b.a.e.j)request;
            jsonRequest.a(new ChannelOptionsCallback(this,this, NewRegister.class,sender));

        } else {
            ToastHelper.showToast(this,"网络已断开");
        }
    }


}
