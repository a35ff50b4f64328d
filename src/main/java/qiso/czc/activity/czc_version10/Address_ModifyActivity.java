/*
 * Edits one saved delivery address. The screen is filled from a string list passed in the
 * launching intent, and the region parts are replaced by AddressIdEditEvent messages from the
 * EventBus. Saving checks the fields and sends them as a JSON "addre" parameter to
 * address/updateaddress, where AddressModifyCallback handles the reply. deleteAddress sends only
 * the id to address/deleteaddress. province, city and county are shared by initViews, onEvent and
 * submitUpdate, so the value sent is whichever was written last.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.AddressIdEditEvent;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ToastHelper;

//修改地址
public class Address_ModifyActivity extends ActivityBase implements View.OnClickListener {
    private EditText consigneeEdit; //收货人
    private EditText phoneEdit; //电话
    /**
     * Shows "province city county" joined by spaces. It is not keyboard-editable, and taps go to
     * AddressRegionTouchListener.
     */
    EditText regionEdit; //地区
    DialogHelper bottomDialog;        //底部对话框
    private EditText postcodeEdit;   //邮编
    private EditText detailEdit; //详细地址
    private SharedPreferences preferences;
    /**
     * Positional record from the intent: 0 id, 1 consignee, 2 phone, 3 postcode, 4 province, 5
     * city, 6 county, 7 detailed address.
     */
    ArrayList<String> addressData = new ArrayList<String>();
    /**
     * These three fields hold the region that submitUpdate sends, not the text of regionEdit. They
     * start from list entries 4 to 6 and are overwritten by onEvent.
     */
    public String province;
    public String city;
    public String county;
    Context context = this;
    private LoadingDialogHelper loadingHelper = new LoadingDialogHelper();


    //保存按钮配置
    private void initSaveButton() {
        // Makes the save button clickable and sets its text to the white colour resource.
        Button modify = (Button) findViewById(R.id.address_modify_save);
        modify.setClickable(true);
        modify.setTextColor(context.getResources().getColor(R.color.white));
    }

    @SuppressLint("WrongConstant")
    private void initViews() {
        //获取存储用户数据
        preferences = getSharedPreferences("shareData", Context.MODE_APPEND);
        // The extras must hold a "list" string array with at least eight entries, or the get calls
        // below throw. For example, 4 "A", 5 "B", 6 "C" shows "A B C" in the region field.
        Bundle b = getIntent().getExtras();
        addressData = b.getStringArrayList("list");


        consigneeEdit = (EditText) findViewById(R.id.address_modify_name);
        phoneEdit = (EditText) findViewById(R.id.address_modify_phone);
        postcodeEdit = (EditText) findViewById(R.id.address_modify_post_encoding);
        detailEdit = (EditText) findViewById(R.id.address_modify_detailed_address);
        regionEdit = (EditText) findViewById(R.id.address_modify_three);

        // 查看传过来的数据
        consigneeEdit.setText(addressData.get(1));
        phoneEdit.setText(addressData.get(2));
        postcodeEdit.setText(addressData.get(3));
        regionEdit.setText(addressData.get(4) + " " + addressData.get(5) + " " + addressData.get(6));
        province = addressData.get(4);
        city = addressData.get(5);
        county = addressData.get(6);

        detailEdit.setText(addressData.get(7));

        //修改时传过来的接收人,手机号码,邮编
        consigneeEdit.setSelection(consigneeEdit.getText().toString().length());
        // Each setSelection call puts the cursor after the prefilled text, at an index equal to
        // its length.
        phoneEdit.setSelection(phoneEdit.getText().toString().length());
        postcodeEdit.setSelection(postcodeEdit.getText().toString().length());


    }

    // 初始化地区选择
    @SuppressLint("ClickableViewAccessibility")
    private void initRegionField() {
        //地区的文本不能被编辑和使得光标不显示
        regionEdit.setFocusable(false);
        // Turning off focus and the cursor stops typing in the region field, so the region only
        // changes through the touch listener and onEvent.
        regionEdit.setCursorVisible(false);

        regionEdit.setOnTouchListener(new AddressRegionTouchListener(this));

    }

       /*--------------------------------------------------接口调用------------
                    编辑地址
     *  ------------------------------------------------接口调用 ------------*/


    public void submitUpdate() {
        // The JSON keys match the server fields, and id comes from list entry 0 so the server
        // knows which address to update.
        JSONObject obj = new JSONObject();
        String s = regionEdit.getText().toString();

        try {
            obj.put("id", addressData.get(0));
            obj.put("consignee", consigneeEdit.getText().toString());
            obj.put("mobile", phoneEdit.getText().toString());
            obj.put("postcode", postcodeEdit.getText().toString());
            obj.put("province", province);
            obj.put("city", city);
            // "area" is always present: a null or empty county is sent as "", never omitted.
            if (!TextUtils.isEmpty(county)) {
                obj.put("area", county);
            } else {
                obj.put("area", "");
            }

            obj.put("addressdetail", detailEdit.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = AppConfig.apiBaseUrl
                + "address/updateaddress";
        Map<String, String> params = new HashMap<>();
        // The account comes from the "userAccount" preference and defaults to "" when nothing is
        // stored.
        params.put("loginphone", preferences.getString("userAccount", ""));
        // The whole address travels as one JSON string under "addre".
        params.put("addre", obj.toString());
        DebugLog.logError("dassddsa", params);
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new AddressModifyCallback(this, mContext));


    }


    /**-----------------------------------------------接口调用------------------
     *                 删除地址
     * ------------------------------------------------接口调用-----------------*/
    public void deleteAddress(final String id) {

        // Unlike the update, this body holds only the id, and no loginphone parameter is added.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        String url_apply_cash = AppConfig.apiBaseUrl + "address/deleteaddress";
        Map<String, String> params = new HashMap<>();
        // AddressDeleteCallback also gets the id, so the reply can be matched to the address that
        // was deleted.
        params.put("addre", obj.toString());
        c.b.a.e.g request = c.b.a.a_2.c(url_apply_cash);
        request.a(params);
        ((c.b.a.e.j) request).a(new AddressDeleteCallback(this, mContext, id));
    }


    @Override
    public void onClick(View v) {
        // back_btn closes the screen, and address_modify_save checks the fields and then submits.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            //保存按钮
            case R.id.address_modify_save:
                String name = consigneeEdit.getText().toString();
                String mobile = phoneEdit.getText().toString();
                String region = regionEdit.getText().toString();
                String detailedAddress = detailEdit.getText().toString();
                // Name, phone, region and detail must be non-empty, while postcode may be blank.
                if (name.equals("") || mobile.equals("") || region.equals("") || detailedAddress.equals("")) {
                    ToastHelper.showToast(this, "填写信息不能为空");
                } else {
                    // A phone number of exactly 11 characters is submitted, and a shorter one only
                    // shows a toast.
                    if (mobile.length() == 11) {
                        // 提交
                        submitUpdate();

                    } else if (mobile.length() < 11) {
                        ToastHelper.showToast(this, "你输入的号码不正确");

                    }
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_modify);

        setTitle("修改地址");
        //初始化控件
        initViews();
        // These calls must run after initViews, because initViews assigns regionEdit and reads the
        // intent data they rely on.
        initSaveButton();
        initRegionField();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Button deleteBtn = (Button) findViewById(R.id.deleteBtn);
        // The delete button is wired in code through AddressModifyClickListener, not through
        // onClick.
        deleteBtn.setOnClickListener(new AddressModifyClickListener(this));
    }


    // 修改地址的事件回调
    public void onEvent(AddressIdEditEvent event) {
        // A null event leaves the current region unchanged.
        if (event == null) {
            return;
        }
        // Only the fields sent by submitUpdate change here; regionEdit is not touched.
        province = event.province;
        city = event.city;
        county = event.county;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps EventBus from delivering to a finished
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
