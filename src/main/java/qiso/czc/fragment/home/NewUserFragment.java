/*
 * Builds the personal center page for either role and keeps it up to date. onCreateView finds the
 * views, then initUserTypeViews reads userType from the given preferences to choose the role,
 * switch text, background and menu grid, and initListeners wires the buttons. The static
 * isStoreMode flag set there decides both the menu set and which order-summary endpoint
 * loadHeadData calls. onResume, reloadView and resetContent all end in loadHeadData. A receiver
 * for the "update" action is registered on the activity in onCreateView and removed in onDestroy.
 */
package qiso.czc.fragment.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.MyWalletProperty_Activity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.ModularAdapter;
import qiso.czc.customview.widget.CircularImage;
import qiso.czc.model.cn.UserTop;
import qiso.czc.utils.common.AppConfig;

/**
 * 个人中心（底部第五个标签）：头像、店铺名、会员等级、订单数量、钱包与优惠券，以及功能菜单。
 * isStoreMode is true for a retailer (userType "1") and false for a supplier ("0" or "3").
 */
@SuppressLint({"ValidFragment"})
public class NewUserFragment extends Fragment {
    // It is static, so every instance shares one value. A userType other than "0", "3" or "1"
    // leaves the value it last held, which is true at first.
    public static boolean isStoreMode = true;

    // Comes from the constructor and must be set before onCreateView, because every read of
    // storeName, userType and userAccount goes through it.
    SharedPreferences prefs;
    List<Map<String, Object>> headList = new ArrayList<>();
    List<Map<String, Object>> gridItems = new ArrayList<>();
    boolean showSwitchButton;

    CircularImage headImage;
    TextView headText;
    TextView textWelcome;
    LinearLayout myPreferentialLinearLayout;
    TextView user_my_wallet;
    TextView user_cash_coupon;
    TextView user_coupons;
    LinearLayout userAuxiliaryFunction;
    ImageView userNameMemberGrade;
    GridView userGridviewToptitle;
    GridView userGridviewModularGrid;
    ListView userGridviewModularList;
    LinearLayout userMylive;
    LinearLayout my_terminals_layout;
    LinearLayout backgoundImv;

    private View rootView;
    private BroadcastReceiver userReceiver;

    public NewUserFragment(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_new, container, false);
        headImage = (CircularImage) rootView.findViewById(R.id.head_image);
        headText = (TextView) rootView.findViewById(R.id.head_text);
        textWelcome = (TextView) rootView.findViewById(R.id.text_welcome);
        myPreferentialLinearLayout = (LinearLayout) rootView.findViewById(R.id.my_preferential);
        user_my_wallet = (TextView) rootView.findViewById(R.id.user_my_wallet);
        user_cash_coupon = (TextView) rootView.findViewById(R.id.user_cash_coupon);
        user_coupons = (TextView) rootView.findViewById(R.id.user_coupons);
        userAuxiliaryFunction = (LinearLayout) rootView.findViewById(R.id.user_auxiliary_function);
        userNameMemberGrade = (ImageView) rootView.findViewById(R.id.user_name_member_grade);
        userGridviewToptitle = (GridView) rootView.findViewById(R.id.user_gridview_toptitle);
        userGridviewModularGrid = (GridView) rootView.findViewById(R.id.user_gridview_modular_grid);
        userGridviewModularList = (ListView) rootView.findViewById(R.id.user_gridview_modular_list);
        userMylive = (LinearLayout) rootView.findViewById(R.id.user_mylive);
        my_terminals_layout = (LinearLayout) rootView.findViewById(R.id.my_terminals_layout);
        backgoundImv = (LinearLayout) rootView.findViewById(R.id.backgound_imv);

        // Both calls need the views found above; initListeners also looks up further buttons
        // through rootView.
        initUserTypeViews();
        initListeners();

        // 头像、店铺名修改后刷新头部
        userReceiver = new NewUserFragmentReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("update");
        // It is registered on the activity, not the fragment, so it must be unregistered from the
        // activity too, as onDestroy does.
        getActivity().registerReceiver(userReceiver, filter);
        return rootView;
    }

    /** Shown, and back from another screen (an order paid, cancelled or received, a coupon collected): the counts are asked for again. */
    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the fragment is hidden behind another tab, so no request is sent for a
        // page that is not shown.
        if (!isHidden()) loadHeadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed without its view ever being created.
        if (userReceiver != null) {
            getActivity().unregisterReceiver(userReceiver);
        }
    }

    /**
     * userType "0"/"3" is a supplier, "1" a retailer (store).
     */
    private void initUserTypeViews() {
        // A missing storeName shows an empty text rather than null.
        textWelcome.setText(prefs.getString("storeName", ""));
        String userType = prefs.getString("userType", "");
        // Example: "3" gives supplier mode, the supplier switch text, the live section shown and
        // the supplier background. "1" gives the retailer versions with the live section hidden.
        // Any other value changes none of these and keeps the previous mode.
        if (userType.equals("0") || userType.equals("3")) {
            isStoreMode = false;
            headText.setText("切换至终端商");
            userMylive.setVisibility(View.VISIBLE);
            backgoundImv.setBackgroundResource(R.mipmap.supplier_bg);
        } else if (userType.equals("1")) {
            isStoreMode = true;
            headText.setText("切换至供应商");
            userMylive.setVisibility(View.GONE);
            backgoundImv.setBackgroundResource(R.mipmap.my_retailer_bg);
        }
        showSwitchButton = true;
        my_terminals_layout.setVisibility(View.GONE);
        // Cleared first because loadGridItems only appends; without this, running the setup twice
        // would list each menu entry twice.
        gridItems.clear();
        // Store mode passes 1 and gets the retailer icon and title arrays; supplier mode passes 2.
        loadGridItems(isStoreMode ? 1 : 2);
        userGridviewModularList.setVisibility(View.GONE);
        // The adapter is given the gridItems list itself, so later changes to that list need a
        // notify on the adapter before they show.
        userGridviewModularGrid.setAdapter(new ModularAdapter(getActivity(), R.layout.user_listview_item_lonadanew, gridItems));
    }

    private void initListeners() {
        headText.setOnClickListener(new NewUserRoleSwitchClick(this));
        rootView.findViewById(R.id.home_message_btn).setOnClickListener(new UserLoginClickListener(this));
        rootView.findViewById(R.id.user_set).setOnClickListener(new UserSetClickListener(this));
        rootView.findViewById(R.id.user_order_management).setOnClickListener(new NewUserOrdersClickListener(this));
        rootView.findViewById(R.id.user_cash_coupon_layout).setOnClickListener(new NewUserCouponClickListener(this));
        rootView.findViewById(R.id.user_coupons_layout).setOnClickListener(new MyCouponClickListener(this));
        // The wallet button is the only one handled inline, and it just opens the wallet screen.
        rootView.findViewById(R.id.user_my_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyWalletProperty_Activity.class));
            }
        });
        rootView.findViewById(R.id.user_sign_in).setOnClickListener(new SignInClickListener(this));
        rootView.findViewById(R.id.user_collection).setOnClickListener(new UserCollectionClickListener(this));
        rootView.findViewById(R.id.user_live_start).setOnClickListener(new LiveType1ClickListener(this));
        rootView.findViewById(R.id.user_live_setting).setOnClickListener(new LiveType2ClickListener(this));
        rootView.findViewById(R.id.user_live_times).setOnClickListener(new TimesBuyClickListener(this));
    }

    /**
     * 头部：订单数量、钱包、优惠券（零售商与供应商各一个接口）
     */
    void loadHeadData() {
        String url;
        // Retailer and supplier summaries come from different endpoints. The choice follows
        // isStoreMode as last set, so a role change must happen before this call.
        if (isStoreMode) {
            url = AppConfig.apiBaseUrl + "order/v41/getuserordermess";
        } else {
            url = AppConfig.apiBaseUrl + "order/getSupplierOrderMess";
        }
        Map<String, String> params = new HashMap<>();
        // The account is read from preferences on every call and is empty if none is stored.
        params.put("loginphone", prefs.getString("userAccount", ""));
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new NewUserInfoCallback(this, getActivity(), UserTop.class));
    }

    /**
     * 功能菜单：1 零售商，2 供应商
     */
    void loadGridItems(int type) {
        // images and texts are parallel arrays read at the same index, so the title array must be
        // at least as long as the icon array or the loop throws. Any type other than 1 picks the
        // supplier arrays.
        int[] images = type == 1 ? AppConfig.myMenuIcons : AppConfig.myCompactIcons;
        String[] texts = type == 1 ? AppConfig.favoriteMenuTitles : AppConfig.manageMenuTitles;
        for (int i = 0; i < images.length; i++) {
            Map<String, Object> map = new HashMap<>();
            // Each entry pairs icon i with title i under the keys "image" and "text".
            map.put("image", images[i]);
            map.put("text", texts[i]);
            gridItems.add(map);
        }
    }

    /**
     * 切换身份后按新身份重新加载头部
     */
    void resetContent() {
        // Empties headList before the header data is requested again for the current role.
        headList.clear();
        loadHeadData();
    }

    /**
     * 再次切到本标签时刷新
     */
    public void reloadView() {
        // The store name is read again because it may have changed in preferences since
        // onCreateView.
        textWelcome.setText(prefs.getString("storeName", ""));
        resetContent();
    }
}
