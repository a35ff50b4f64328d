/*
 * Edits the store address as a region field plus a detail field, both filled from the "address"
 * and "address_detail" extras. The region field cannot be focused, and touches on it go to
 * StoreAddressTouchListener. On submit, the region text is split on single spaces into province,
 * city and area, then sent to "users/updateUserMess" with the detail text and the saved
 * "userAccount" login phone. StoreAddressCallback handles the Company reply.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;
import qiso.czc.customview.widget.ChangeLineEditText;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.Company;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

public class User_Set_Store_Information_addressActivity extends ActivityBase implements View.OnClickListener
{
	ChangeLineEditText addressEdit;
	private ChangeLineEditText addressDetailEdit;

	private SharedPreferences preferences;

	Context context = this;

	DialogHelper loadingDialog;

	private LoadingDialogHelper helper = new LoadingDialogHelper();

	/**
	 * With focus and cursor off, the keyboard never edits this field, so its text comes only from
	 * the extra or from what the touch listener sets.
	 */
	private void setupAddressEdit()
	{
		addressEdit.setCursorVisible(false);
		addressEdit.setFocusable(false);
		addressEdit.setOnTouchListener(new StoreAddressTouchListener(this));
	}

	/**
	 * Expects the region text to hold at least three space-separated parts. For example, "A B C"
	 * sends province A, city B and area C, and any part after the third is not sent.
	 */
	private void submitAddress()
	{
		String url = AppConfig.apiBaseUrl + "users/updateUserMess";
		String addressString = addressEdit.getText().toString();
		Map<String, String> params = new HashMap<String, String>();
		params.put("province", addressString.split(" ")[0]);
		params.put("city", addressString.split(" ")[1]);
		params.put("area", addressString.split(" ")[2]);
		DebugLog.logDebug("1101",addressString.split(" ")[0]+"%%%"+addressString.split(" ")[1]+"%%%"+addressString.split(" ")[2]);
		params.put("address", addressDetailEdit.getText().toString());
		// If no account was saved, an empty string is sent as loginphone.
		params.put("loginphone", preferences.getString("userAccount", ""));

		g jsonRequest = a_2.c(url);
		jsonRequest.a(params);
		((j) jsonRequest).a(new StoreAddressCallback(this, activity, Company.class));
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.back_btn:
			finish();
			break;
		case R.id.user_set_store_address_button:
			// Both the region and the detail must be non-empty before anything is sent; otherwise
			// a toast is shown.
			if (!addressEdit.getText().toString().equals("") && !addressDetailEdit.getText().toString().equals(""))
            {
                submitAddress();
            } else{
				ToastHelper.showToast(this.context, "修改信息不能为空！");
            }


			break;
		default:
			break;
		}
	}

	@SuppressLint("WrongConstant")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_set_store_information_modify);
		setTitle("修改店铺信息");
		preferences = getSharedPreferences("shareData", 32768);
		addressEdit = (ChangeLineEditText) findViewById(R.id.user_set_store_address);
		addressDetailEdit = (ChangeLineEditText) findViewById(R.id.user_set_store_editText);
		addressEdit.setText(getIntent().getStringExtra("address"));
		addressDetailEdit.setText(getIntent().getStringExtra("address_detail"));
		setupAddressEdit();
	}
}
