package qiso.czc.fragment.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.UserTopAdapter;
import qiso.czc.customview.widget.CircularImage;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.event.ImageEvent;
import qiso.czc.event.RefreshEvent;
import qiso.czc.model.cn.UserTop;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.DebugLog;

//个人中心
@SuppressLint({"ValidFragment"})
public class UserFragment extends Fragment {
   public static Boolean isSupplierMode = true;
   List<Map<String, Object>> menuItems;
   UserTopAdapter topMenuAdapter;
   List<Map<String, Object>> topMenuItems;
   CircularImage headImage;
   Custom_gridView menuGrid;
   Custom_gridView topTitleGrid;
   public TextView totalShouldAlso;
    LinearLayout cashCouponLayout;
   UserTopAdapter menuAdapter;
   private View rootView;
    TextView unreadMsgNumber;
   SharedPreferences preferences;
   List<UserTop> userTopList;
   public String currentOrderType;
   private Observer<Integer> unreadObserver;
   private BroadcastReceiver userReceiver;

   private void initListeners() {
      TextView messageButton = (TextView)this.rootView.findViewById(R.id.home_message_btn);
      ImageView newMessageIcon = (ImageView)this.rootView.findViewById(R.id.new_message_icon);
       TextView editText = (TextView) rootView.findViewById(R.id.edit_text);
       RelativeLayout myPropertyLayout = ((RelativeLayout)this.rootView.findViewById(R.id.user_my_property));
      RelativeLayout orderManagementLayout = (RelativeLayout)this.rootView.findViewById(R.id.user_order_management);
      LinearLayout myVoucherLayout = (LinearLayout)this.rootView.findViewById(R.id.my_voucher);
      LinearLayout myTickLayout = (LinearLayout)this.rootView.findViewById(R.id.my_tick);
       editText.setOnClickListener(new UserSettingsClickListener(this));
       //消息
       messageButton.setOnClickListener(new UserAvatarClickListener(this, newMessageIcon));
       //订单管理
       orderManagementLayout.setOnClickListener(new OrderManagementClickListener(this));
        //优惠券
        cashCouponLayout.setOnClickListener(new CouponClickListener(this));
        //我的凭证
        myVoucherLayout.setOnClickListener(new CouponAllClickListener(this));
       //我的票据
       myTickLayout.setOnClickListener(new UserCouponClickListener(this));
       //我的财产
       myPropertyLayout.setOnClickListener(new WalletClickListener(this));
   }

    // 头部视图：头像和顶部表格
   private void initHeadViews() {
      headImage = ((CircularImage)this.rootView.findViewById(R.id.head_image));
      topTitleGrid = ((Custom_gridView)this.rootView.findViewById(R.id.user_gridview_toptitle));
      topMenuItems = new ArrayList<Map<String, Object>>();
   }

    //注册未读消息数量观察者
    private void registerUnreadObserver() {
        unreadObserver = new Observer<Integer>() {
            @Override
            public void onEvent(Integer integer) {
                updateUnreadBadge(unreadMsgNumber);
            }
        };
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadObserver, true);
    }
    //更新未读消息数量UI
    private void updateUnreadBadge(TextView unreadMsgNumber) {
        int unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (unreadCount > 0) {
            unreadMsgNumber.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                unreadMsgNumber.setText("99");
            } else {
                unreadMsgNumber.setText("" + unreadCount);
            }
        } else {
            unreadMsgNumber.setVisibility(View.GONE);
        }
    }
    //注册用户改变监听
    private void registerUserReceiver() {
        userReceiver = new UserUpdateReceiver(this);
        //注册广播接受者
        IntentFilter filter = new IntentFilter();
        filter.addAction("update");
        getActivity().registerReceiver(userReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_usernew, container, false);

        DebugLog.logError("ffgfdgffd", ImageLoaderApplication.getAppInfo());
       initHeadViews();
      initUserTypeViews();
      this.initListeners();
        registerUserReceiver();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (userReceiver != null) {
            getActivity().unregisterReceiver(userReceiver);
        }
    }

    public void onEvent(ImageEvent event) {
        if (event == null) {
            return;
        }

        switch (event.type) {
            //刷新头像
            case 1:
                GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();
                ImageOptions options = new ImageOptions();
                options.setLoadingRes(R.mipmap.myportraiticon);
                options.setErrorRes(R.mipmap.myportraiticon);
                imageLoader.loadUrl(headImage, event.imagePath, options, ImageView.ScaleType.CENTER_CROP);
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserFragment");
        updateUnreadBadge(unreadMsgNumber);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unreadMsgNumber = (TextView) view.findViewById(R.id.unread_msg_number);
        //注册观察者
        registerUnreadObserver();
    }
    public List<Map<String, Object>> buildMenuItems(int type){
        if(type == 1){
            for (int i = 0; i < AppConfig.orderMenuIcons.length; i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("image", AppConfig.orderMenuIcons[i]);
                map.put("text", AppConfig.orderMenuTitles[i]);
                if(UserFragment.this.userTopList!=null){
                    map.put("userAddressStatus",userTopList.get(0).getUserAddressStatus());
                }

                menuItems.add(map);
            }
        }else if(type == 2){
            //供应商
            for (int i = 0; i < AppConfig.supplierMenuIcons.length; i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("image", AppConfig.supplierMenuIcons[i]);
                map.put("text", AppConfig.supplierMenuTitles[i]);
                map.put("userAddressStatus","");
                menuItems.add(map);
            }
        }
        return menuItems;
    }

    public void onEvent(RefreshEvent event) {
        if (event == null) {
            return;
        }


        switch (event.getType()) {
            case 3:
                if(null != currentOrderType )
                loadOrderMessage(currentOrderType);
                break;
        }
    }
    private void initUserTypeViews() {

        if (preferences == null) {
            return;
        }
        String userAccount = preferences.getString("userAccount","");
        TextView welcomeTextView = (TextView) rootView.findViewById(R.id.text_welcome);
        cashCouponLayout = (LinearLayout) rootView.findViewById(R.id.usre_cash_coupon);
        welcomeTextView.setText(userAccount);
        RelativeLayout menuBtn = (RelativeLayout) rootView.findViewById(R.id.user_toplayout);
        LinearLayout backgroundView = (LinearLayout) rootView.findViewById(R.id.backgound_imv);
        Button switchButton = (Button) rootView.findViewById(R.id.head_text);
        LinearLayout myRebateLayout = (LinearLayout) rootView.findViewById(R.id.user_my_rebate);
        menuGrid = (Custom_gridView) rootView.findViewById(R.id.user_gridview_modular);
        totalShouldAlso = (TextView) rootView.findViewById(R.id.total_should_also);
        TextView lineOfCredit = (TextView) rootView.findViewById(R.id.line_of_credit);

        menuItems = new ArrayList<Map<String, Object>>();
        if (preferences.getString("userType", "").equals("0") || preferences.getString("userType", "").equals("3")) {
            switchButton.setText("切换至终端商");
            switchButton.setVisibility(View.GONE);
            backgroundView.setBackgroundResource(R.mipmap.my_top_gysbg_nor);
            myRebateLayout.setVisibility(View.GONE);
            isSupplierMode = false;
            lineOfCredit.setText("总授信额度");
            totalShouldAlso.setText("剩余额度");
            loadOrderMessage("None");
        } else if (preferences.getString("userType", "").equals("1")) {
            switchButton.setText("切换至供应商");
            backgroundView.setBackgroundResource(R.mipmap.my_gys_bg_nor);
            switchButton.setVisibility(View.GONE);
            myRebateLayout.setVisibility(View.VISIBLE);
            isSupplierMode = true;
            loadOrderMessage("Change");
        }
        switchButton.setOnClickListener(new SwitchModeClickListener(this, switchButton, backgroundView, myRebateLayout));
    }

    final void loadOrderMessage(String refresh) {
        currentOrderType = refresh;
        TextView cashCoupon = (TextView) rootView.findViewById(R.id.user_cash_coupon);
        TextView myVoucher = (TextView) rootView.findViewById(R.id.user_my_voucher);
        TextView myticket = (TextView) rootView.findViewById(R.id.user_my_tick);

        TextView walletText = (TextView) rootView.findViewById(R.id.user_cash_wallets);
        String url = null;
        if (isSupplierMode) {
            url = AppConfig.apiBaseUrl + "order/v41/getuserordermess";
        } else {
            url = AppConfig.apiBaseUrl + "order/getSupplierOrderMess";
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginphone", getActivity().getSharedPreferences("shareData", Context.MODE_PRIVATE).getString("userAccount", ""));
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new UserTopCallback(this, getActivity(), UserTop.class, myVoucher, cashCoupon, myticket, walletText, refresh));

    }


}
