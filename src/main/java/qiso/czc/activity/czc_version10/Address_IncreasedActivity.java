/*
 * Form for adding a new delivery address on the shared modify layout. onCreate builds the views,
 * registers the inputs and the save button with the BtnChangeBaseActivity helpers, subscribes to
 * EventBus and titles the screen. It also turns the region field into a picker that takes no
 * keyboard input. AddressIdEditEvent posts fill province, city and county. Pressing save checks
 * that name, phone, region and detail are filled and that the phone has 11 characters.
 * submitAddress then sends the form to address/addaddress with the stored userAccount. onDestroy
 * drops the EventBus subscription.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.AddressIdEditEvent;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.BtnChangeBaseActivity;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * 地址新增界面
 */
public class Address_IncreasedActivity extends BtnChangeBaseActivity implements android.view.View.OnClickListener {

    /**
     * This field hides ActivityBase.activityContext; both hold this activity.
     */
    Context activityContext = this;

    SharedPreferences preferences;
    private LoadingDialogHelper helper = new LoadingDialogHelper();

    private EditText postcodeEdit;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText detailedAddressEdit;
    EditText regionEdit;
    DialogHelper regionPopup;
    /**
     * Set only by onEvent; submitAddress checks county to decide whether an area is sent.
     */
    public String province;
    public String city;
    public String county;

    /**
     * 初始化布局组件
     */
    @SuppressLint("WrongConstant")
    private void initViews() {
        preferences = getSharedPreferences("shareData", MODE_APPEND);
        nameEdit = (EditText) findViewById(R.id.address_modify_name);
        phoneEdit = (EditText) findViewById(R.id.address_modify_phone);
        postcodeEdit = (EditText) findViewById(R.id.address_modify_post_encoding);
        regionEdit = (EditText) findViewById(R.id.address_modify_three);
        detailedAddressEdit = (EditText) findViewById(R.id.address_modify_detailed_address);

        // Runs after the lookups above, so editTexts receives the real views rather than nulls.
        registerInputViews();

        bindButton(R.id.address_modify_save);

        addTextWatchers(-1);

        Button delete = (Button) findViewById(R.id.deleteBtn);
        // The shared layout's delete button is hidden on this screen.
        delete.setVisibility(View.GONE);
    }

    /**
     * 注册数据输入控件
     */
    private void registerInputViews() {
        editTexts.add(nameEdit);
        editTexts.add(phoneEdit);
        editTexts.add(detailedAddressEdit);
        editTexts.add(regionEdit);
    }

    /**
     * Left empty, so this screen skips ActivityBase's title removal, keyboard mode and portrait
     * lock.
     */
    @Override
    protected void setupWindow() {

    }

    /**
     * 初始化地区选择器
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRegionPicker() {
        // With no focus and no cursor the keyboard does not open; touches go to
        // KeyboardHideTouchListener instead.
        regionEdit.setFocusable(false);
        regionEdit.setCursorVisible(false);
        regionEdit.setOnTouchListener(new KeyboardHideTouchListener(this));
    }

    /**
     * 提交地址信息
     */
    public void submitAddress() {
        JSONObject obj = new JSONObject();
        // The region text is split on single spaces: part 0 is the province, part 1 the city and,
        // only when the event supplied a county, part 2 the area. For example, "A B C" with county
        // set gives A, B and C. The text needs at least two parts.
        String sysArea = regionEdit.getText().toString();
        try {
            obj.put("consignee",nameEdit.getText());
            obj.put("mobile",phoneEdit.getText());
            obj.put("postcode",postcodeEdit.getText());
            obj.put("province",sysArea.split(" ")[0]);
            obj.put("city",sysArea.split(" ")[1]);

            if (!TextUtils.isEmpty(county))
            {
                obj.put("area",sysArea.split(" ")[2]);
            }

            obj.put("addressdetail",detailedAddressEdit.getText());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String url = AppConfig.apiBaseUrl + "address/addaddress";
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginphone",preferences.getString("userAccount", ""));
        params.put("addre",obj.toString());
        c.b.a.e.g requester = c.b.a.a_2.c(url);
        requester.a(params);
        ((c.b.a.e.j) requester).a(new AddAddressCallback(this,context));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_modify_save:
                String name = nameEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                String region = regionEdit.getText().toString();
                String detailedAddress = detailedAddressEdit.getText().toString();

                // The postcode is optional; only these four fields must be non-empty.
                if (name.equals("") || phone.equals("") || region.equals("") || detailedAddress.equals("")) {
                    ToastHelper.showToast(this,"填写信息不能为空");
                } else {
                    // Only a length of exactly 11 submits; a shorter number shows the error toast.
                    if (phone.length() == 11) {
                        submitAddress();
                    }else if (phone.length() < 11) {
                        ToastHelper.showToast(this,"你输入的号码不正确");
                    }
                }
                break;
            case R.id.back_btn:
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_modify);
        initViews();
        // Checked first because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle("新增地址");
        // Needs regionEdit, which initViews has already set.
        initRegionPicker();
    }

    /**
     * EventBus delivers AddressIdEditEvent posts to this method by its onEvent name, on the
     * posting thread.
     */
    public void onEvent(AddressIdEditEvent addressIdEditEvent) {
        if (addressIdEditEvent == null)
        {
            return ;
        }

        province = addressIdEditEvent.province;
        city     = addressIdEditEvent.city;
        county   = addressIdEditEvent.county;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
