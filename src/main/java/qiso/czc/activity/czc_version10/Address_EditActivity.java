/*
 * Shows one saved address and lets the user delete it, make it the default or open it for editing.
 * onCreate takes the id from the addreid extra, requests the address details, registers a receiver
 * for the Address_EditActivity_Update broadcast and looks up the display views; onDestroy
 * unregisters the receiver. Each server call wraps the id in a JSON object with the key id and
 * sends it as a form parameter to an address endpoint under AppConfig.apiBaseUrl. The reply goes
 * to a callback class that receives this activity. Deleting first goes through a confirmation
 * dialog.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.Address;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * 地址编辑界面
 */
public class Address_EditActivity extends ActivityBase implements View.OnClickListener {
	/**
	 * Opened in onCreate; setDefaultAddress reads userAccount from it, so it has to exist before
	 * any click is handled.
	 */
	SharedPreferences preferences;
	TextView addressView;
	TextView codeView;
	TextView usernameView;
	TextView phoneView;
	Button saveButton;
	/**
	 * Sent to Address_ModifyActivity under the key list when the modify button is pressed.
	 */
	ArrayList<String> addressList;
	String addressId;
	TextView detailedAddressView;
	private BroadcastReceiver updateReceiver;

	private Context context10 = Address_EditActivity.this;
	private LoadingDialogHelper helper = new LoadingDialogHelper();
	/**
	 * 注册更新的广播接收器
	 */
	private void registerUpdateReceiver()
	{
		updateReceiver = new AddressUpdateReceiver(this);
		IntentFilter updateIntentFilter = new IntentFilter();
		updateIntentFilter.addAction("Address_EditActivity_Update");
		registerReceiver(updateReceiver, updateIntentFilter);
	}

	/**
	 * 弹出确认对话框
	 * @param msg 提示语
	 */
	public void showDeleteConfirm(String msg) {
		DialogHelper dialog = new DialogHelper();
		dialog.showMessage(context10, msg).setOnClickListener(new AddressEditMenuClickListener(this,dialog));
	}


	/**
	 * 删除地址
	 * @param addreid 地址Id
	 */
	public void deleteAddress(String addreid) {

		 JSONObject postJson = new JSONObject();
		try {
			postJson.put("id", addreid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String url = AppConfig.apiBaseUrl + "address/deleteaddress";

		Map<String, String> params = new HashMap<String, String>();
		// The delete endpoint reads the JSON from the addre parameter, whereas the detail request
		// below uses the key address.
		params.put("addre", postJson.toString());
		c.b.a.e.g requester = c.b.a.a_2.c(url);
		requester.a(params);
		((c.b.a.e.j) requester).a(new AddressSaveCallback(this,context));
	
	}

	/**
	 * 加载地址详细信息方法编写
	 * addreid：地址Id
	 */
	public void loadAddressDetail(String addreid)
	{
		JSONObject postJson = new JSONObject();
		try {
			postJson.put("id", addreid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String url = AppConfig.apiBaseUrl + "address/addressdetail";
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("address", postJson.toString());
		c.b.a.e.g requester = c.b.a.a_2.c(url);
		requester.a(params);
		((c.b.a.e.j) requester).a(new AddressEditLoadCallback(this,context, Address.class));
		
	}

	/**
	 * 设置默认地址
	 */
	public void setDefaultAddress(String addreid)
	{
		JSONObject postJson = new JSONObject();
		try {
			postJson.put("id", addreid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String url = AppConfig.apiBaseUrl + "address/setdefaultaddress";
		
		Map<String, String> params = new HashMap<String, String>();
		// When no userAccount is stored, an empty loginphone is sent.
		params.put("loginphone",preferences.getString("userAccount", ""));
		params.put("addre", postJson.toString());
		c.b.a.e.g requester = c.b.a.a_2.c(url);
		requester.a(params);
		((c.b.a.e.j) requester).a(new SetDefaultAddressCallback(this,context));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 删除地址前弹出确认对话框
		case R.id.address_edit_delete:
			 showDeleteConfirm("确认要删除收货地址？");
			break;
		// 跳转到地址修改界面
		case R.id.address_edit_modify:
			Intent intent = new Intent(this,Address_ModifyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("list", addressList);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		// 设为默认地址，传参为地址Id
		case R.id.address_edit_sign:
			setDefaultAddress(addressId);
			break;
		case R.id.address_edit_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_edit);
		preferences = getSharedPreferences("shareData", MODE_APPEND);
		// If the extra is missing this is null, and JSONObject.put with a null value drops the
		// key, so the posted JSON becomes {}.
		addressId = getIntent().getStringExtra("addreid");
		loadAddressDetail(addressId);
		//页面刷新广播注册
		registerUpdateReceiver();
		usernameView = (TextView) findViewById(R.id.address_edit_username);
		phoneView = (TextView) findViewById(R.id.address_edit_phone);
		codeView = (TextView) findViewById(R.id.address_edit_code);
		addressView = (TextView) findViewById(R.id.address_edit_address);
		detailedAddressView = (TextView) findViewById(R.id.address_edit_detailed_address);
		saveButton = (Button) findViewById(R.id.address_edit_sign);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		//关闭广播
		if(null != updateReceiver)
		{
			unregisterReceiver(updateReceiver);
		}
	}
}
