/*
 * Lists the user's saved addresses so one can be picked. It fetches them from address/findaddress
 * by the stored account phone and hands the reply, with the "addressId" intent extra, to
 * AddressListCallback. A broadcast with the action "Address_SelectActivity_Update" goes to
 * AddressUpdateReceiver while the activity exists, and showEmptyView swaps the list for a
 * placeholder.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import qiso.czc.adapter.AddressSelectAdapter;
import qiso.czc.model.cn.Address;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

//选择地址
public class Address_SelectActivity extends ActivityBase implements View.OnClickListener {

    private final String TAG = "activity.Address_SelectActivity";
    Context context = this; //上下文
    ListView addressListView;   //地址
    List<Map<String, Object>> addressList;  //用户
    AddressSelectAdapter addressAdapter; //适配器
    private BroadcastReceiver updateReceiver;  //广播接收者
    private LoadingDialogHelper helper = new LoadingDialogHelper();  //加载对话框
    SharedPreferences preferences;


    private void registerUpdateReceiver() {
        // The receiver is registered in onCreate and unregistered in onDestroy, which needs the
        // null check in case it was never set.
        updateReceiver = new AddressUpdateReceiver(this);
        IntentFilter updateFilter = new IntentFilter();
        updateFilter.addAction("Address_SelectActivity_Update");
        registerReceiver(updateReceiver, updateFilter);
    }

    public void showEmptyView() {
        //隐藏列表
        addressListView.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);

//未查到地址就显示出布局
        LinearLayout view = (LinearLayout) findViewById(R.id.layout_select);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);
        DebugLog.logError(TAG, "加载无布局");
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clp.gravity = Gravity.CENTER;
        view.addView(layout, clp);

//显示无地址
        TextView tv = (TextView) findViewById(R.id.none_text);
        tv.setText("暂无地址，请点击右上角管理去添加收货地址！");
    }


    /*--------------------------------------------接口调用--------------------
                查询地址
    * -----------------------------------------接口调用------------------*/

    public void loadAddresses() {
        //查询地址传过来的值
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the callback receives that
        // null as is.
        final String addressId = intent.getStringExtra("addressId");
        String address_url = AppConfig.apiBaseUrl
                + "address/findaddress?loginphone=" + preferences.getString("userAccount", "");
        // The account is read from preferences, so onCreate must assign preferences before calling
        // this.
        c.b.a.a_2.b(address_url)
                .a(new AddressListCallback(this, mContext, Address.class, addressId));

    }


    /**
     * 点击页面监听
     **/
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.address_select_back:
        this.finish();
        break;
      // Opens the address manager and finishes this screen, so going back does not return to the
      // old list.
      case R.id.address_select_administration_text:
        Intent i = new Intent();
        i.setClass(context, Address_ManageActivity.class);
        startActivity(i);
        this.finish();
        break;

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_select);

    // The same "shareData" file and "userAccount" key are used by the address edit screen.
    preferences = this.getSharedPreferences("shareData", Context.MODE_APPEND); //存储用户数据

    // 初始化地址列表
    addressListView = (ListView) findViewById(R.id.address_select_listView);
    // The list view is assigned first so it exists before the callback or the click listener uses
    // it.
    loadAddresses();  //接口调用

    // 选择地址, 地址列表更新!
    registerUpdateReceiver();  //广播接收者

    //传递数据
    addressListView.setOnItemClickListener(new AddressSelectItemClickListener(this));
  }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateReceiver != null)
            unregisterReceiver(updateReceiver);
    }
}
