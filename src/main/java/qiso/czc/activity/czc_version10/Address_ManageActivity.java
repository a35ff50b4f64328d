/*
 * Lists the user's saved addresses in a swipe list whose swipe menu deletes entries, and offers
 * adding a new address or leaving. onCreate opens the shared preferences, builds the list and
 * requests the addresses for the stored userAccount. It also registers a receiver for the
 * Address_ManageActivity_Update broadcast and reads the source extra. Delete and set-default calls
 * send the id as JSON to address endpoints and pass the reply to callback classes that receive
 * this activity. initStatusBar swaps the list for an empty-state layout.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.adapter.AddressAdapter;
import qiso.czc.customview.cn.swipelistview.SwipeMenuListView;
import qiso.czc.event.ExitEvent;
import qiso.czc.model.cn.Address;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 地址管理界面
 */
public class Address_ManageActivity extends ActivityBase implements View.OnClickListener {
	Context context11 = Address_ManageActivity.this;
	private SharedPreferences preferences;
	SwipeMenuListView listView;
	List<Address> addresses;
	AddressAdapter adapter;
	private BroadcastReceiver updateReceiver;
	private LoadingDialogHelper helper = new LoadingDialogHelper();
	/**
	 * 注册更新的广播接收器
	 */
	private void registerUpdateReceiver() {
		updateReceiver = new ManageUpdateReceiver(this);
		IntentFilter updateIntentFilter = new IntentFilter();
		updateIntentFilter.addAction("Address_ManageActivity_Update");
		registerReceiver(updateReceiver, updateIntentFilter);
	}
	/**
	 * Read from the Address_ManageActivity extra; a non-empty value makes the back button open
	 * MainActivity and post an ExitEvent instead of finishing.
	 */
	public String source;
	/**
	 * The result is rounded toward zero: 10 dp at density 2.625 gives 26.25, returned as 26.
	 */
	int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
	/**
	 * 隐藏列表并显示无地址时的空布局
	 */
	public void initStatusBar()
	{
		LayoutInflater layoutInerflater=LayoutInflater.from(this);
		listView.setVisibility(View.GONE);
		LinearLayout layoutForEmpy = (LinearLayout)findViewById(R.id.list_layout_address);
		// Inflated without a parent, so the added view takes the centred MATCH_PARENT params given
		// below.
		LinearLayout ll = (LinearLayout)layoutInerflater.inflate(R.layout.none_thing, null)
				.findViewById(R.id.none_layout);
		DebugLog.logError("activity.Address_ManageActivity","加载无布局");
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		layoutForEmpy.addView(ll, params);
		// Looked up after addView, so the text view inside the inflated layout can be found in
		// this activity's hierarchy.
		TextView tips = (TextView)findViewById(R.id.none_text);
		tips.setText("你还没添加地址！");
	}
	/**
	 * 加载地址列表方法，
	 * 调用JSON中的地址，把地址加载到内存中
	 * 生成地址对象
	 */
	public void loadAddresses() {
		// The stored account is appended as the loginphone query value; an empty value is sent
		// when none is stored.
		String url = AppConfig.apiBaseUrl + "address/findaddress?loginphone="
				+ preferences.getString("userAccount", "");

		c.b.a.a_2.b(url).a(new AddressListCallback(this,context, Address.class));
	}

	/**
	 * 初始化列表控件
	 * 加载地址列表并设置侧滑菜单
	 */
	public void initViews() {
		listView = (SwipeMenuListView) findViewById(R.id.manage_listview);
		addresses = new ArrayList<Address>();
		loadAddresses();
		AddressSwipeMenuCreator creator = new AddressSwipeMenuCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new AddressDeleteMenuListener(this));
		listView.setOnSwipeListener(new SwipeListener(this));

	}

	/**
	 * 删除地址方法
	 */
	public void deleteAddress(String addreid) {
		JSONObject postJson = new JSONObject();
		try {
			postJson.put("id", addreid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String url = AppConfig.apiBaseUrl + "address/deleteaddress";

		Map<String, String> params = new HashMap<String, String>();
		params.put("addre", postJson.toString());
		c.b.a.e.g requester = c.b.a.a_2.c(url);
		requester.a(params);
		((c.b.a.e.j) requester).a(new DeleteAddressCallback(this,context));

	}

	/**
	 * 设置默认地址
	 */
	public void setDefaultAddress(String addreid) {

		JSONObject postJson = new JSONObject();
		try {
			postJson.put("id", addreid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String url = AppConfig.apiBaseUrl + "address/setdefaultaddress";

		Map<String, String> params = new HashMap<String, String>();
		params.put("loginphone", preferences.getString("userAccount", ""));
		params.put("addre", postJson.toString());
		c.b.a.e.g requester = c.b.a.a_2.c(url);
		requester.a(params);
		((c.b.a.e.j) requester).a(new AddressLoadCallback(this,context));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.address_manage_add:
			startActivity(new Intent(context11, Address_IncreasedActivity.class));
			break;
		case R.id.address_manage_back:
			    if(source!=null && !source.isEmpty()) {
					Intent intent = new Intent(context11, MainActivity.class);
					context11.startActivity(intent);
					EventBus.getDefault().post(new ExitEvent(4, 0));
			}else{
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_manage);
		// Must come before initViews, because loadAddresses reads userAccount from these
		// preferences.
		preferences = getSharedPreferences("shareData", MODE_APPEND);
		initViews();
		//页面刷新广播注册
		registerUpdateReceiver();
		// Read after initViews and consulted only when the back button is pressed.
		source=getIntent().getStringExtra("Address_ManageActivity");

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
