/*
 * Edit screen for the delivery address of one order, whose id comes in the orderId extra. Touches
 * on the region field go to AddressEditTouchListener. The chosen province, city and county ids
 * arrive as AddressIdEditEvent on EventBus, which is why the activity registers in onCreate and
 * unregisters in onDestroy. saveAddress sends the form with those ids and the order id; on
 * success, addressSaved either closes the screen or opens the order details, depending on the
 * source tag extra.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.frame.util.PhoneValidator;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.event.AddressChangedEvent;
import qiso.czc.model.cn.AddressIdEditEvent;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

public class ChangeAddressDetailsActivity extends ActivityBase
        implements View.OnClickListener{
    public TextView orderIdText;
    public TextView addressPhoneText;
    public TextView addressValueText;
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText areaEdit;
    public EditText detailAddressEdit;
    public TextView saveButton;
    public String sourceTag;
    public String orderId;
    /**
     * Set only by onEvent; countyId may stay empty, and saveAddress then leaves it out.
     */
    public String provinceId, cityId, countyId;//区域Id
    public DialogHelper areaPicker;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address_details);
        EventBus.getDefault().register(this);
        orderIdText = (TextView) findViewById(R.id.order_uservalue);
        addressPhoneText = (TextView) findViewById(R.id.order_address_phone);
        addressValueText= (TextView) findViewById(R.id.order_address_value);
        nameEdit = (EditText) findViewById(R.id.address_modify_name);
        phoneEdit = (EditText) findViewById(R.id.address_modify_phone);
        areaEdit = (EditText) findViewById(R.id.address_modify_three);
        detailAddressEdit=(EditText) findViewById(R.id.address_modify_detailed_address);
        saveButton= (TextView) findViewById(R.id.change_address_details_save);
        // Read from the extra keyed by this class's name; addressSaved compares it with "1".
        sourceTag = getIntent().getStringExtra("ChangeAddressDetailsActivity");
        orderId = getIntent().getStringExtra("orderId");
        areaEdit.setOnTouchListener(new AddressEditTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_address_details_save:
                saveAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Fields are checked in order and checking stops at the first failure: name, phone by
     * PhoneValidator, area, then detail address. Params are built and sent only when all of them pass.
     */
    public void saveAddress() {
        if (nameEdit.getText().toString().length() <= 0) {
            ToastHelper.showLongToast("请输入正确的收货人");
        }
        else if (!PhoneValidator.isMobileNumber(phoneEdit.getText().toString())) {
            ToastHelper.showToast("请输入正确的手机号码");
        }
        else if (areaEdit.getText().toString().length() <= 0) {
            ToastHelper.showLongToast("请选择省市区");
        }
        else if (detailAddressEdit.getText().toString().length() <= 0) {
            ToastHelper.showLongToast("请输入正确的详细地址");
        }
        else {
            // Keys follow the form field ids. countyId is sent only when it is present, and
            // orderId is added after the debug log, so the logged map does not include it.
            Map<String, String> params = new HashMap<>();
            params.put("address_modify_name", nameEdit.getText().toString());
            params.put("address_modify_phone", phoneEdit.getText().toString());
            params.put("provinceId", provinceId);
            params.put("cityId", cityId);
            if (!TextUtils.isEmpty(countyId)) {
                params.put("countyId", countyId);
            }
            params.put("address_modify_detailed_address", detailAddressEdit.getText().toString());
            DebugLog.logError("sdsdadsdsadssadsd", params);
            params.put("orderId", orderId);
            // The request is built from the updateAddress endpoint and given the params and a
            // DialogCallback; only its success handler is overridden, and it runs addressSaved.
            c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "order/v41/updateAddress");
            request.a(params);
            ((c.b.a.e.j) request).a(new DialogCallback<String>(context, String.class) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    addressSaved();
                }
            });
        }
    }

    /**
     * After the order's address is saved on the server
     */
    void addressSaved() {
        {
            // Tag "1" just closes this screen. Any other value opens OrdersDetailsActivity for the
            // same order with sign "item", and AddressChangedEvent is posted before the new screen
            // starts.
            if (sourceTag.equals("1")) {
                finish();
            } else {
                Intent intent = new Intent(activityContext, OrdersDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("sign", "item");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                EventBus.getDefault().post(new AddressChangedEvent("address"));
                activityContext.startActivity(intent);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivers the region ids chosen in the picker; each event overwrites all three ids, and the
     * county may be null or empty.
     */
    public void onEvent(AddressIdEditEvent adress) {
        if (adress!= null) {
            provinceId = adress.province;
        }
        cityId = adress.city;
        countyId = adress.county;
    }

}
