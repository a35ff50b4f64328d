/*
 * Edits one profile value, whose kind is chosen by a type string: user name, store name, or the
 * typeAcreage kind. The typeAcreage kind is labeled as an introducer's phone and sent under the
 * "phone" key. onCreate fills the field with the given value and sets the title, hint and note for
 * that kind; the phone kind also gets digit input and an 11-character limit. On submit, the text
 * is sent to "users/updateUserMess" under the key for that kind, together with the saved login
 * phone. InfoUpdateCallback handles the Company reply.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;
import qiso.czc.customview.widget.ChangeLineEditText;
import qiso.czc.model.cn.Company;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * Single-field editor shared by the user name, store name and acreage edits. The kind and starting
 * value arrive through static fields set by start, and are also carried as intent extras so a
 * recreated screen can read them back.
 */
public class User_Set_Store_Information_twoActivity extends ActivityBase implements View.OnClickListener
{

	/**
	 * These three strings are compared with editType to choose the request key and the screen
	 * text. Any other value adds only loginphone to the request.
	 */
	public static String typeUserName = "userName";
	public static String typeAcreage = "acreage";
	public static String typeName ="name";

	private static String editType;
	public static String editValue;

	private ChangeLineEditText editText;
	private SharedPreferences preferences;
	private Context context = this;
	private LoadingDialogHelper helper = new LoadingDialogHelper();

	/**
	 * Exactly one value key is added for a known type: "name", "phone" or "userName".
	 */
	private void submitUpdate()
	{
		String url = AppConfig.apiBaseUrl + "users/updateUserMess";
		Map<String, String> params = new HashMap<>();
		if (editType.equals(typeName))
		{
			params.put("name", editText.getText().toString());
		}
		else if (editType.equals(typeAcreage))
		{
			params.put("phone", editText.getText().toString());
		}
		else if (editType.equals(typeUserName))
		{
			params.put("userName", editText.getText().toString());
		}
		params.put("loginphone", preferences.getString("userAccount", ""));

		g jsonRequest = a_2.c(url);
		jsonRequest.a(params);
		((j) jsonRequest).a(new InfoUpdateCallback(this, activity, Company.class));
	}

	// 跳转方法
	public static void start(Context context, String type, String value)
	{
		editType = type;
		editValue = value;
		Intent intent = new Intent(context, User_Set_Store_Information_twoActivity.class);
		intent.putExtra("editType", type);
		intent.putExtra("editValue", value);
		// NEW_TASK lets start be called with a Context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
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
			// An empty field is always rejected. Only the phone kind also has a length check.
			if (editText.getText().toString().equals(""))
				ToastHelper.showToast(this.context, "修改信息不能为空！");
			else
			{
				if (editType.equals(typeAcreage))
				{
					// The LengthFilter set in onCreate caps input at 11 characters, so this check
					// passes only when exactly 11 are entered.
					if (editText.getText().toString().length() < 11)
					{
						ToastHelper.showToast(this.context, "输入的号码不正确！");
					}
					else
					{
						submitUpdate();
					}
				}
				else
					submitUpdate();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_set_store_information_modify);
		// The extras are read only when the static field is null. After any call to start in this
		// process, the static values are used instead.
		if (editType == null)
		{
			editType = getIntent().getStringExtra("editType");
			editValue = getIntent().getStringExtra("editValue");
		}
		preferences = getSharedPreferences("shareData", 32768);
		TextView explainView = (TextView) findViewById(R.id.user_set_store_explainText);
		editText = (ChangeLineEditText) findViewById(R.id.user_set_store_editText);
		ChangeLineEditText t_address = (ChangeLineEditText) findViewById(R.id.user_set_store_address);
		t_address.setVisibility(View.GONE);
		editText.setText(editValue);
		// Moves the cursor to the end of the pre-filled text.
		editText.setSelection(editText.getText().toString().length());// 设置光标位置
		if (editType.equals(typeName))
		{
			setTitle("修改名称");
			editText.setHint("店铺名称");
			explainView.setText("请如实填写店铺名称,以便审核需要,谢谢配合");
		}
		else if (editType.equals(typeAcreage))
		{
			setTitle("修改介绍人电话");
			editText.setHint("介绍人电话");
			explainView.setText("请如实填写介绍人号码,以便审核需要,谢谢配合");
			// In DigitsKeyListener(sign, decimal), the first argument turns off a sign character
			// and the second allows a decimal point.
			editText.setKeyListener(new DigitsKeyListener(false, true));// 只允许数字输入
			editText.setFilters(new InputFilter[]
			{ new InputFilter.LengthFilter(11) });// 设置长度
		}
		else if (editType.equals(typeUserName))
		{
			setTitle("修改用户姓名");
			editText.setHint("用户姓名");
			explainView.setText("请如实填写用户姓名,以便审核需要,谢谢配合");
		}
	}
}
