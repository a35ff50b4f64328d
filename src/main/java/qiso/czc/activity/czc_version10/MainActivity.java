/*
 * Runs the app's main screen: five bottom tabs switch between lazily created fragments in
 * R.id.content, and a side drawer is set up for which channel and user data are requested from the
 * server. Each tab layout gets a TabClickListener. onTabClicked styles the status bar and calls
 * showTab, which resets every tab icon, hides all fragments, then adds or shows the chosen one and
 * paints its tab in the colours of the channel id held in the application preferences. onCreate
 * must build the views and load prefs before the first showTab, and it registers an EventBus
 * subscriber, a broadcast receiver and a NetworkMonitor that onDestroy releases. ExitEvent and
 * HomeRefreshEvent arrive over EventBus to jump to a tab or re-send the drawer requests, and
 * permission results come back through EasyPermissions.
 */
package qiso.czc.activity.czc_version10;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.b.a.a_2;
import c.b.a.e.h;
import c.b.a.e.j;
import c.b.a.e.g;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMMessageListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.event.ExitEvent;
import qiso.czc.event.RefreshEvent;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.VersionDialog;
import qiso.czc.fragment.home.BrandFragment;
import qiso.czc.fragment.home.CartMainFragment;
import qiso.czc.fragment.home.MessageClassificationFragment;
import qiso.czc.fragment.home.NewHomeFragment;
import qiso.czc.fragment.home.NewUserFragment;
import qiso.czc.im.helper.contact.ContactEventRegistry;
import qiso.czc.model.cn.Category;
import qiso.czc.model.cn.HomeRefreshEvent;
import qiso.czc.model.cn.HomeSideslip;
import qiso.czc.model.cn.Vsion;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ChannelTheme;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LayoutUtils;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NetworkMonitor;
import qiso.czc.utils.common.PermissionUtils;
import qiso.czc.utils.common.ScreenMetrics;
import qiso.czc.utils.cn.permission.PermissionConstants;

/**
 * Implements EasyPermissions.PermissionCallbacks so that onRequestPermissionsResult can hand
 * results back to onPermissionsGranted and onPermissionsDenied on this same object.
 */
public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    FrameLayout sliderFrame;
    /**
     * Static, so it can be read without a reference to the activity; onResume sets it to true just
     * before forwarding the resume to JPushInterface.
     */
    public static boolean isForeground = false;//JPush
    private CartMainFragment cartFragment;
    private NewUserFragment userFragment;

    public String extraValue;

    android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Index 0 to 4 of the tab last passed to showTab (0 home, 1 find, 2 message, 3 menu, 4 mine).
     * It is written before the fragment transaction is built, saved under "position" in
     * onSaveInstanceState and read back in onRestoreInstanceState.
     */
    private int currentTab = 0;

    /**
     * Time in milliseconds of the previous back press, 0 until the first one; onBackPressed
     * compares against it so that leaving takes two presses within two seconds.
     */
    long lastBackPressTime = 0;

    /**
     * Each of the five tab fragments starts null and is created once, on the first showTab for its
     * index. After that the same instance is only hidden and shown again, and hideFragments skips
     * the ones that are still null.
     */
    private NewHomeFragment homeFragment;
    private BrandFragment brandFragment;
    private MessageClassificationFragment messageFragment;


    /**
     * Icon and label pairs of the five tabs, filled by initViews. Every tab-styling method
     * dereferences them, so initViews has to run before showTab or any update*Tab method.
     */
    private ImageView homeIcon, findIcon, messageIcon, menuIcon, mineIcon;
    private TextView homeText, findText, messageText, menuText, mineText;
    /**
     * Both stay null until registerUpdateReceiver runs, which is why onDestroy null-checks each of
     * them before releasing it.
     */
    private NetworkMonitor updateHelper;
    private BroadcastReceiver updateReceiver;
    /**
     * Called once from onCreate. The receiver listens for the action "update_Main", and the
     * NetworkMonitor is built with that same action string and bound right away; onDestroy
     * unregisters the receiver and unbinds the monitor.
     */
    private void registerUpdateReceiver()
    {
        //动态注册一个广播接收器，接收update_Main广播并处理
        updateReceiver = new UpdateReceiver(MainActivity.this);
        // The filter holds only the one action, so UpdateReceiver gets no other broadcasts through
        // this registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_Main");
        registerReceiver(updateReceiver, filter);

        updateHelper = new NetworkMonitor(this, "update_Main");
        updateHelper.bind();
        Log.e("service", "service+MainActivity");
    }

    /**
     * Holds the last channel id read from the application preferences. Each update*Tab method and
     * updateHomeIconsForChannel reads it fresh before comparing, so outside those methods its
     * value is only whatever was read last.
     */
    String channelId;
    //底部五个导航标签，按tab顺序排列
    int[] tabLayoutIds = {R.id.home_layout, R.id.find_layout, R.id.message_layout, R.id.menu_layout, R.id.mine_layout};
    //环信消息监听
    EMMessageListener messageListener = new MainMessageListener(this);


    /******************************侧边栏********************************/
    DrawerLayout drawerLayout;
    /**
     * Category grid inside the drawer; onCreate gives it a CategoryItemClickListener as one of its
     * last steps.
     */
    GridView sideslipListView;
    /**
     * Created empty in onCreate before loadChannels sends its request, so it is not null once
     * onCreate has run.
     */
    List<Category> categories;
    /******************************侧边栏********************************/

    final void loadChannels(){
        // Requests the channel list for the current user. userId comes from the activity's own
        // prefs, so this must run after onCreate assigns prefs, and a missing id is sent as an
        // empty string. The response goes to a CategoriesCallback typed with Category.
        String url = AppConfig.apiBaseUrl + "channel/getChannels";
        Map<String, String> params = new HashMap<>();
        params.put("userId", prefs.getString("userId", ""));
        g builder = a_2.b(url);
        builder.a(params);
        ((h) builder).a(new CategoriesCallback(this, this, Category.class));
    }

    /**
     * Created empty in onCreate alongside categories.
     */
    private List<HomeSideslip> homeSideslips;

    /**
     * Uses the same request pattern as loadChannels, but for the user record. The drawer's user
     * header layout is looked up on every call and passed to HomeSideslipCallback together with
     * the HomeSideslip type. Called from onCreate and again on each HomeRefreshEvent.
     */
    final void loadUserSideslip(){
        LinearLayout sideSlipUserLayout = (LinearLayout) findViewById(R.id.sideSlip_user_ll);
        String url = AppConfig.apiBaseUrl + "users/getUserById";
        Map<String, String> params = new HashMap<>();
        params.put("userId", prefs.getString("userId", ""));
        g builder = a_2.b(url);
        builder.a(params);
        ((h) builder).a(new HomeSideslipCallback(this, this, HomeSideslip.class, sideSlipUserLayout));
    }

    /******************************侧边栏********************************/


    MyImageView sideslipImage;
    /**
     * The drawer's avatar and name views are looked up in onCreate, after bindClickListeners.
     */
    TextView sideslipUserName;




    /**
     * Private preferences file "shareData", assigned in onCreate before the first showTab. It
     * supplies userId for the drawer requests and the "userLoading" flag checked by the menu tab,
     * and it is passed into NewUserFragment. The push and channel methods read
     * ImageLoaderApplication.getPreferences() instead of this field.
     */
    SharedPreferences prefs;

    /**
     * Looks up the ten tab views and attaches one TabClickListener per tab layout through
     * onClickView. The home tab is then painted with home_icon_tap_ and color_222222 as the
     * starting selection; showTab(0), which onCreate calls soon after, repaints it in the
     * channel's own colours.
     */
    public void initViews() {
        homeIcon = ((ImageView) findViewById(R.id.home_image));
        findIcon = ((ImageView) findViewById(R.id.find_image));
        messageIcon = ((ImageView) findViewById(R.id.message_image));
        menuIcon = ((ImageView) findViewById(R.id.menu_image));
        mineIcon = ((ImageView) findViewById(R.id.mine_image));
        homeText = (TextView) findViewById(R.id.home_text);
        findText = (TextView) findViewById(R.id.find_text);
        messageText = (TextView) findViewById(R.id.message_text);
        menuText = (TextView) findViewById(R.id.menu_text);
        mineText = (TextView) findViewById(R.id.mine_text);

        // 为五个导航标签添加点击监听
        RelativeLayout i1 = (RelativeLayout) this.findViewById(R.id.home_layout);
        RelativeLayout i2 = (RelativeLayout) this.findViewById(R.id.find_layout);
        RelativeLayout i3 = (RelativeLayout) this.findViewById(R.id.message_layout);
        RelativeLayout i4 = (RelativeLayout) this.findViewById(R.id.menu_layout);
        RelativeLayout i5 = (RelativeLayout) this.findViewById(R.id.mine_layout);
        onClickView(i1);
        onClickView(i2);
        onClickView(i3);
        onClickView(i4);
        onClickView(i5);
        homeIcon.setImageResource(R.mipmap.home_icon_tap_);
        homeText.setTextColor(getResources().getColor(R.color.color_222222));

    }

    /**
     * Does nothing while homeFragment is null, that is, before tab 0 has first been shown.
     * Otherwise it re-applies the channel status bar, asks for a layout behind the status bar on
     * API 23 and up, reloads the home fragment and repaints the home tab as selected.
     * refreshHomeFragment below does the same without the tab repaint.
     */
    public void refreshHome() {

        if (homeFragment != null) {

            ChannelTheme.applyChannelStatusBar(this);
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = getWindow();
                // FULLSCREEN together with STABLE lets the content draw under the status bar while
                // the insets stay constant; the same pair is set in onCreate and in four of
                // onTabClicked's cases.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            homeFragment.reloadAll();
            updateHomeTab();
        }
    }

    public void refreshHomeFragment() {
        if (homeFragment != null) {

            ChannelTheme.applyChannelStatusBar(this);
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            homeFragment.reloadAll();
        }
    }

    /**
     * Proceeds only when PermissionUtils.requestStoragePermission returns true.
     * onPermissionsGranted runs these same two steps when a single permission other than
     * PermissionConstants.PERMISSIONS[0] is granted.
     */
    public void refreshContent() {
        if (PermissionUtils.requestStoragePermission(this)) {
            if (homeFragment != null) {
                homeFragment.dismissPopup();
            }
            // The dialog is confirmed only when it exists and is on screen, so with no dialog open
            // this just dismisses the home popup.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.confirm();
            }
        }
    }

    /**
     * Version dialog used by refreshContent and onPermissionsGranted; both null-check it and test
     * isShowing before calling confirm.
     */
    VersionDialog loadingDialog;
    // status of the version shown in loadingDialog: "1" = forced update (back key blocked)
    String forceFlag = "";

    /**
     * Sends the stored RegistrationID and userAccount to jpush/cleanTagAlias, and sends no request
     * at all when no RegistrationID is stored. onBackPressed calls it just before finish(). The
     * reply goes to a MainCallback built with this activity.
     */
    public void cleanJPushAlias() {
        DebugLog.logError("uploadRegistrationId", "uploadRegistrationId()");
        // The same preference is read twice, once to test it and once to send it. Both reads come
        // from ImageLoaderApplication.getPreferences and not from prefs.
        if (!TextUtils.isEmpty(ImageLoaderApplication.getPreferences().getString("RegistrationID", ""))) {
            String url = AppConfig.apiBaseUrl + "jpush/cleanTagAlias";

            Map<String, String> params = new HashMap<>();
            params.put("registrationId", ImageLoaderApplication.getPreferences().getString("RegistrationID", ""));
            params.put("mobile", ImageLoaderApplication.getPreferences().getString("userAccount", ""));

            g builder = a_2.c(url);
            builder.a(params);
            ((j) builder).a(new MainCallback(this, this));
        }
    }


    /**
     * Paints all five tabs in their unselected state. showTab calls it before styling the chosen
     * tab, so only that one ends up highlighted. Only two channel ids have their own unselected
     * icon set; any other id, including the empty default, gets the plain set, and every label
     * uses top_title.
     */
    public void updateHomeIconsForChannel() {
        channelId = ImageLoaderApplication.getPreferences().getString("channelId", "");
        if (channelId.equals("11474862575000")) { //女装
            homeIcon.setImageResource(R.mipmap.frock_home_icon_);
            homeText.setTextColor(getResources().getColor(R.color.top_title));
            findIcon.setImageResource(R.mipmap.frock_sinder_icon_);
            findText.setTextColor(getResources().getColor(R.color.top_title));
            messageIcon.setImageResource(R.mipmap.frock_massege_icon);
            messageText.setTextColor(getResources().getColor(R.color.top_title));
            menuIcon.setImageResource(R.mipmap.frock_files_icon_);
            menuText.setTextColor(getResources().getColor(R.color.top_title));
            mineIcon.setImageResource(R.mipmap.frock_user_icon);
            mineText.setTextColor(getResources().getColor(R.color.top_title));
        } else if (channelId.equals("11488175657000")) {
            homeIcon.setImageResource(R.mipmap.kjds_home_nor_icon);
            homeText.setTextColor(getResources().getColor(R.color.top_title));
            findIcon.setImageResource(R.mipmap.kjds_pavilion_nor_icon);
            findText.setTextColor(getResources().getColor(R.color.top_title));
            messageIcon.setImageResource(R.mipmap.kjds_classification_nor_icon);
            messageText.setTextColor(getResources().getColor(R.color.top_title));
            menuIcon.setImageResource(R.mipmap.kjds_receipt_nor_icon);
            menuText.setTextColor(getResources().getColor(R.color.top_title));
            mineIcon.setImageResource(R.mipmap.kjds_my_nor_icon);
            mineText.setTextColor(getResources().getColor(R.color.top_title));
        } else {
            homeIcon.setImageResource(R.mipmap.home_icon_);
            homeText.setTextColor(getResources().getColor(R.color.top_title));
            findIcon.setImageResource(R.mipmap.finder_icon_);
            findText.setTextColor(getResources().getColor(R.color.top_title));
            messageIcon.setImageResource(R.mipmap.massege_icon_);
            messageText.setTextColor(getResources().getColor(R.color.top_title));
            menuIcon.setImageResource(R.mipmap.files_icon_);
            menuText.setTextColor(getResources().getColor(R.color.top_title));
            mineIcon.setImageResource(R.mipmap.user_icon_);
            mineText.setTextColor(getResources().getColor(R.color.top_title));
        }
    }

    /**
     * Gives the find tab its selected style, chosen by an exact string match on channelId. The
     * first branch and the final else set the same icon and red, so an unknown or empty id looks
     * like that first channel. For example, channelId 11470624392814 gives shoe_finder_tap_ with
     * home_shoe.
     */
    public void updateFinderTab() {
        channelId = ImageLoaderApplication.getPreferences().getString("channelId", "");
        if (channelId.equals("11470624249826")) {
            findIcon.setImageResource(R.mipmap.finder_icon_tap_);
            findText.setTextColor(getResources().getColor(R.color.red));
        } else if (channelId.equals("11470624392814")) {//鞋频道
            findIcon.setImageResource(R.mipmap.shoe_finder_tap_);
            findText.setTextColor(getResources().getColor(R.color.home_shoe));
        } else if (channelId.equals("11474862575000")) {//女装
            findIcon.setImageResource(R.mipmap.frock_sinder_icon_tap);
            findText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11479106706000")) {//茶
            findIcon.setImageResource(R.mipmap.tea_files_icon_tap_);
            findText.setTextColor(getResources().getColor(R.color.home_tea));
        } else if (channelId.equals("11479106707000")) {//饮品
            findIcon.setImageResource(R.mipmap.drinks_files_icon_tap_);
            findText.setTextColor(getResources().getColor(R.color.home_drinks));
        } else if (channelId.equals("11479106708000")) {//家饰
            findIcon.setImageResource(R.mipmap.furnishing_finder_tap_);
            findText.setTextColor(getResources().getColor(R.color.home_furnishing));
        } else if (channelId.equals("11479106709000")) {//美妆
            findIcon.setImageResource(R.mipmap.makeup_files_icon_tap_);
            findText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11481018035000")) {
            findIcon.setImageResource(R.mipmap.supplies_finder_tap_);
            findText.setTextColor(getResources().getColor(R.color.home_supplies));
        } else if (channelId.equals("11483587090000")) {//帅男
            findIcon.setImageResource(R.mipmap.tabbar_icon_award_sel_men2);
            findText.setTextColor(getResources().getColor(R.color.sel_men));
        } else if (channelId.equals("11486285119000")) {
            findIcon.setImageResource(R.mipmap.tabbar_icon_award_sel);
            findText.setTextColor(getResources().getColor(R.color.infant_channel));
        }  else if (channelId.equals("11487745096000")) {//户外频道
            findIcon.setImageResource(R.mipmap.ic_tabbar_outdoor_award_sel);
            findText.setTextColor(getResources().getColor(R.color.infant_channel));
        }else if (channelId.equals("11488175657000")) {
            findIcon.setImageResource(R.mipmap.kjds_pavilion_sel_icon);
            findText.setTextColor(getResources().getColor(R.color.kjds_channel));
        }  else if (channelId.equals("11496227707000")) {
            findIcon.setImageResource(R.mipmap.tabbar_icon_award1);
            findText.setTextColor(getResources().getColor(R.color.shpd_channel));
        } else {
            findIcon.setImageResource(R.mipmap.finder_icon_tap_);
            findText.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Asks version/getVersion with systemType "1" and passes the reply to a DialogOwner typed with
     * Vsion. onTabClicked calls it on every tap of the menu tab, whether or not the user is logged
     * in.
     */
    public void checkVersion() {
        String url = AppConfig.apiBaseUrl + "version/getVersion";
        Map<String, String> params = new HashMap<>();
        params.put("systemType", "1");

        g builder = a_2.c(url);
        builder.a(params);
        ((j) builder).a(new DialogOwner(this, Vsion.class));
    }

    /**
     * Gives the home tab its selected style, using the same channel table as updateFinderTab;
     * showTab(0) and refreshHome call it. For example, channelId 11479106708000 picks
     * furnishing_home_icon_tap_ and home_furnishing, while an empty id falls through to
     * home_icon_tap_ in red.
     */
    public void updateHomeTab() {
        channelId = ImageLoaderApplication.getPreferences().getString("channelId", "");

        DebugLog.logError("dfbdfdddfasd", channelId);
        if (channelId.equals("11470624249826")) {
            homeIcon.setImageResource(R.mipmap.home_icon_tap_);
            homeText.setTextColor(getResources().getColor(R.color.red));
        } else if (channelId.equals("11470624392814")) {//鞋频道
            homeIcon.setImageResource(R.mipmap.shoe_home_icon_tap_);
            homeText.setTextColor(getResources().getColor(R.color.home_shoe));
        } else if (channelId.equals("11474862575000")) {//女装
            homeIcon.setImageResource(R.mipmap.frock_home_icon_tap_);
            homeText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11479106706000")) {//茶
            homeIcon.setImageResource(R.mipmap.tea_home_icon_tap_);
            homeText.setTextColor(getResources().getColor(R.color.home_tea));
        } else if (channelId.equals("11479106707000")) {//饮品
            homeIcon.setImageResource(R.mipmap.drinks_home_icon_tap_);
            homeText.setTextColor(getResources().getColor(R.color.home_drinks));
        } else if (channelId.equals("11479106708000")) {//家饰
            homeIcon.setImageResource(R.mipmap.furnishing_home_icon_tap_);
            homeText.setTextColor(getResources().getColor(R.color.home_furnishing));
        } else if (channelId.equals("11479106709000")) {//美妆
            homeIcon.setImageResource(R.mipmap.makeup_home_icon_tap_);
            homeText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11481018035000")) {
            homeIcon.setImageResource(R.mipmap.supplies_home_icon_tap_);
            homeText.setTextColor(getResources().getColor(R.color.home_supplies));
        } else if (channelId.equals("11483587090000")) {//帅男
            homeIcon.setImageResource(R.mipmap.tabbar_icon_home_sel_men1);
            homeText.setTextColor(getResources().getColor(R.color.sel_men));
        } else if (channelId.equals("11486285119000")) {
            homeIcon.setImageResource(R.mipmap.tabbar_icon_home_sel);
            homeText.setTextColor(getResources().getColor(R.color.infant_channel));
        }  else if (channelId.equals("11487745096000")) {//户外频道
            homeIcon.setImageResource(R.mipmap.ic_tabbar_outdoor);
            homeText.setTextColor(getResources().getColor(R.color.infant_channel));
        }else if (channelId.equals("11488175657000")) {
            homeIcon.setImageResource(R.mipmap.kjds_home_sel_icon);
            homeText.setTextColor(getResources().getColor(R.color.kjds_channel));
        } else if (channelId.equals("11496227707000")) {
            homeIcon.setImageResource(R.mipmap.tabbar_icon_home4);
            homeText.setTextColor(getResources().getColor(R.color.shpd_channel));
        } else {
            homeIcon.setImageResource(R.mipmap.home_icon_tap_);
            homeText.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Gives the menu tab (index 3, the cart fragment) its selected style. An empty or unknown
     * channelId falls through to files_icon_tap_ in red, the same as the first branch.
     */
    public void updateFilesTab() {
        channelId = ImageLoaderApplication.getPreferences().getString("channelId", "");
        if (channelId.equals("11470624249826")) {
            menuIcon.setImageResource(R.mipmap.files_icon_tap_);
            menuText.setTextColor(getResources().getColor(R.color.red));
        } else if (channelId.equals("11470624392814")) {//鞋频道
            menuIcon.setImageResource(R.mipmap.shoe_files_icon_tap_);
            menuText.setTextColor(getResources().getColor(R.color.home_shoe));
        } else if (channelId.equals("11474862575000")) {//女装
            menuIcon.setImageResource(R.mipmap.frock_files_icon_tap_);
            menuText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11479106706000")) {//茶
            menuIcon.setImageResource(R.mipmap.tea_sinder_icon_tap);
            menuText.setTextColor(getResources().getColor(R.color.home_tea));
        } else if (channelId.equals("11479106707000")) {//饮品
            menuIcon.setImageResource(R.mipmap.drinks_sinder_icon_tap);
            menuText.setTextColor(getResources().getColor(R.color.home_drinks));
        } else if (channelId.equals("11479106708000")) {//家饰
            menuIcon.setImageResource(R.mipmap.furnishing_files_icon_tap_);
            menuText.setTextColor(getResources().getColor(R.color.home_furnishing));
        } else if (channelId.equals("11479106709000")) {//美妆
            menuIcon.setImageResource(R.mipmap.makeup_sinder_icon_tap_);
            menuText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11481018035000")) {
            menuIcon.setImageResource(R.mipmap.supplies_files_icon_tap_);
            menuText.setTextColor(getResources().getColor(R.color.home_supplies));
        } else if (channelId.equals("11483587090000")) {//帅男
            menuIcon.setImageResource(R.mipmap.tabbar_icon_clipboard_men4);
            menuText.setTextColor(getResources().getColor(R.color.sel_men));
        } else if (channelId.equals("11486285119000")) {
            menuIcon.setImageResource(R.mipmap.tabbar_icon_clipboard_sel);
            menuText.setTextColor(getResources().getColor(R.color.infant_channel));
        }  else if (channelId.equals("11487745096000")) {//户外频道
            menuIcon.setImageResource(R.mipmap.ic_tabbar_outdoor_clipboard);
            menuText.setTextColor(getResources().getColor(R.color.infant_channel));
        }else if (channelId.equals("11488175657000")) {
            menuIcon.setImageResource(R.mipmap.kjds_receipt_sel_icon);
            menuText.setTextColor(getResources().getColor(R.color.kjds_channel));
        } else if (channelId.equals("11496227707000")) {
            menuIcon.setImageResource(R.mipmap.tabbar_icon_clipboard2);
            menuText.setTextColor(getResources().getColor(R.color.shpd_channel));
        } else {
            menuIcon.setImageResource(R.mipmap.files_icon_tap_);
            menuText.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Gives the message tab (index 2) its selected style. Ids 11486285119000 and 11487745096000
     * share the infant_channel colour but get different icons.
     */
    public void updateMessageTab() {
        channelId = ImageLoaderApplication.getPreferences().getString("channelId", "");
        if (channelId.equals("11470624249826")) {
            messageIcon.setImageResource(R.mipmap.massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(R.color.red));
        } else if (channelId.equals("11470624392814")) {//鞋频道
            messageIcon.setImageResource(R.mipmap.shoe_massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(R.color.home_shoe));
        } else if (channelId.equals("11474862575000")) {//女装
            messageIcon.setImageResource(R.mipmap.frock_massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11479106706000")) {//茶
            messageIcon.setImageResource(R.mipmap.tea_massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(R.color.home_tea));
        } else if (channelId.equals("11479106707000")) {//饮品
            messageIcon.setImageResource(R.mipmap.drinks_massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(R.color.home_drinks));
        } else if (channelId.equals("11479106708000")) {//家饰
            messageIcon.setImageResource(R.mipmap.furnishing_massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(R.color.home_furnishing));
        } else if (channelId.equals("11479106709000")) {//美妆
            messageIcon.setImageResource(R.mipmap.makeup_massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11481018035000")) {
            messageIcon.setImageResource(R.mipmap.supplies_massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(R.color.home_supplies));
        } else if (channelId.equals("11483587090000")) {//帅男
            messageIcon.setImageResource(R.mipmap.tabbar_icon_grid_sel_men3);
            messageText.setTextColor(getResources().getColor(R.color.sel_men));
        } else if (channelId.equals("11486285119000")) {
            messageIcon.setImageResource(R.mipmap.tabbar_icon_grid_sel);
            messageText.setTextColor(getResources().getColor(R.color.infant_channel));
        } else if (channelId.equals("11487745096000")) {//户外频道
            messageIcon.setImageResource(R.mipmap.ic_tabbar_outdoor_grid);
            messageText.setTextColor(getResources().getColor(R.color.infant_channel));
        }else if (channelId.equals("11488175657000")) {
            messageIcon.setImageResource(R.mipmap.kjds_classification_sel_icon);
            messageText.setTextColor(getResources().getColor(R.color.kjds_channel));
        } else if (channelId.equals("11496227707000")) {
            messageIcon.setImageResource(R.mipmap.tabbar_icon_grid_sel3);
            messageText.setTextColor(getResources().getColor(R.color.shpd_channel));
        } else {
            messageIcon.setImageResource(R.mipmap.massege_icon_tap_);
            messageText.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Gives the mine tab (index 4) its selected style, using the same lookup on channelId read
     * fresh from the application preferences.
     */
    public void updateMineTab() {
        channelId = ImageLoaderApplication.getPreferences().getString("channelId", "");
        if (channelId.equals("11470624249826")) {
            mineIcon.setImageResource(R.mipmap.user_icon_tap_);
            mineText.setTextColor(getResources().getColor(R.color.red));
        } else if (channelId.equals("11470624392814")) {//鞋频道
            mineIcon.setImageResource(R.mipmap.shoe_user_icon_tap_);
            mineText.setTextColor(getResources().getColor(R.color.home_shoe));
        } else if (channelId.equals("11474862575000")) {//女装
            mineIcon.setImageResource(R.mipmap.frock_user_icon_tap_);
            mineText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11479106706000")) {//茶
            mineIcon.setImageResource(R.mipmap.tea_user_icon_tap_);
            mineText.setTextColor(getResources().getColor(R.color.home_tea));
        } else if (channelId.equals("11479106707000")) {//饮品
            mineIcon.setImageResource(R.mipmap.drinks_user_icon_tap_);
            mineText.setTextColor(getResources().getColor(R.color.home_drinks));
        } else if (channelId.equals("11479106708000")) {//家饰
            mineIcon.setImageResource(R.mipmap.furnishing_user_icon_tap_);
            mineText.setTextColor(getResources().getColor(R.color.home_furnishing));
        } else if (channelId.equals("11479106709000")) {//美妆
            mineIcon.setImageResource(R.mipmap.makeup_user_icon_tap_);
            mineText.setTextColor(getResources().getColor(R.color.home_dress));
        } else if (channelId.equals("11481018035000")) {
            mineIcon.setImageResource(R.mipmap.supplies_user_icon_tap_);
            mineText.setTextColor(getResources().getColor(R.color.home_supplies));
        } else if (channelId.equals("11483587090000")) {//帅男
            mineIcon.setImageResource(R.mipmap.tabbar_icon_user_sel_men5);
            mineText.setTextColor(getResources().getColor(R.color.sel_men));
        } else if (channelId.equals("11486285119000")) {
            mineIcon.setImageResource(R.mipmap.tabbar_icon_home_sel);
            mineText.setTextColor(getResources().getColor(R.color.infant_channel));
        } else if (channelId.equals("11487745096000")) {//户外频道
            mineIcon.setImageResource(R.mipmap.ic_tabbar_outdoor_user);
            mineText.setTextColor(getResources().getColor(R.color.infant_channel));
        }else if (channelId.equals("11488175657000")) {
            mineIcon.setImageResource(R.mipmap.kjds_my_sel_icon);
            mineText.setTextColor(getResources().getColor(R.color.kjds_channel));
        }else if (channelId.equals("11496227707000")) {
            mineIcon.setImageResource(R.mipmap.tabbar_icon_user5);
            mineText.setTextColor(getResources().getColor(R.color.shpd_channel));
        } else {
            mineIcon.setImageResource(R.mipmap.user_icon_tap_);
            mineText.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Binds the drawer's return button and its text entries. It looks the views up in the content
     * layout, so onCreate calls it after setContentView. The about entry gets a
     * MainAboutClickListener and the encouragement entry a RateAppClickListener.
     */
    public void bindClickListeners() {


        /******************************侧边栏********************************/

        TextView sideSlipEncouragementTV = (TextView) findViewById(R.id.sideSlip_encouragement_ll);
        TextView sideSlipAboutTV = (TextView) findViewById(R.id.sideSlip_about_ll);//关于
        TextView sideSlipHelpTV = (TextView) findViewById(R.id.sideSlip_help_ll);
        ImageButton returnBtn = ((ImageButton) findViewById(R.id.returnBtn));
        returnBtn.setOnClickListener(new ReturnClickListener(this));
        sideSlipEncouragementTV.setOnClickListener(new RateAppClickListener(this));
        sideSlipAboutTV.setOnClickListener(new MainAboutClickListener(this));
        sideSlipHelpTV.setOnClickListener(new RateAppClickListener(this));

        /******************************侧边栏********************************/
    }

    /**
     * Called last in onCreate. Like cleanJPushAlias, it sends nothing when no RegistrationID is
     * stored; otherwise it posts the id, the userAccount as mobile, and device "1" to
     * jpush/uploadRegistrationId.
     */
    public void uploadRegistrationId() {
        DebugLog.logError("uploadRegistrationId", "uploadRegistrationId()");
        if (!TextUtils.isEmpty(ImageLoaderApplication.getPreferences().getString("RegistrationID", ""))) {

            String url = AppConfig.apiBaseUrl + "jpush/uploadRegistrationId";
            Map<String, String> params = new HashMap<>();
            params.put("registrationId", ImageLoaderApplication.getPreferences().getString("RegistrationID", ""));
            params.put("mobile", ImageLoaderApplication.getPreferences().getString("userAccount", ""));
            params.put("device", "1");

            g builder = a_2.c(url);
            builder.a(params);
            ((j) builder).a(new MainCallback(this, this));
        }
    }

    /**
     * Every resource lookup, including each getColor in the tab methods, first overwrites the
     * resource configuration with one reset by setToDefaults, whose font scale is 1. Text sizes
     * therefore ignore the system font-size setting. Because this runs on each call, the default
     * is put back every time resources are read.
     */
    @Override
    public Resources getResources() {//禁止调整字体大小
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 监听按钮点击事件
     * <p>
     * 切换fragment
     *
     * @param id
     */

    public void onTabClicked(int id) { // 事件处理方法
        // Maps a tab layout id to its showTab index. A tap on the tab already showing skips
        // showTab, so no fragment refresh happens, but the status bar is styled again. Ids not
        // listed here do nothing.
        switch (id) {
            case R.id.find_layout:
                if (currentTab != 1) {
                    showTab(1);
                }

                ChannelTheme.applyChannelStatusBar(this);
                if (Build.VERSION.SDK_INT >= 23) {
                    Window window = getWindow();
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                break;
            case R.id.home_layout:
                if (currentTab != 0) {
                    showTab(0);
                }

                ChannelTheme.applyChannelStatusBar(this);
                if (Build.VERSION.SDK_INT >= 23) {
                    Window window = getWindow();
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                break;
            case R.id.menu_layout:
                // The menu tab is shown only when prefs holds userLoading as true. Otherwise the
                // login screen opens and currentTab stays where it was. checkVersion below runs in
                // both cases.
                if (prefs.getBoolean("userLoading", false)) {
                    if (currentTab != 3) {
                        showTab(3);
                    }
                } else {
                    Intent sender = new Intent(MainActivity.this, NewMember_Login_Activity.class);
                    startActivity(sender);
                }

                checkVersion();
                ChannelTheme.applyChannelStatusBar(this);
                if (Build.VERSION.SDK_INT >= 23) {
                    Window window = getWindow();
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                break;
            case R.id.message_layout:
                if (currentTab != 2) {
                    showTab(2);
                }

                ChannelTheme.applyChannelStatusBar(this);
                if (Build.VERSION.SDK_INT >= 23) {
                    Window window = getWindow();
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                break;

            case R.id.mine_layout:
                if (currentTab != 4) {
                    showTab(4);
                }

                // Unlike the other four tabs, the mine tab gets a transparent status bar.
                // Translucent status is cleared and the bar colour is set to transparent on API 23
                // and up.
                LayoutUtils.applyTransparentStatusBar(this);
                if (Build.VERSION.SDK_INT >= 23) {
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
                break;
        }
    }

    /**
     * 切换到指定的tab
     *
     * @param index
     */

    public void showTab(int index) {
        // Order matters here: currentTab is set first, every tab is reset to unselected, every
        // existing fragment is hidden, and then one case styles the chosen tab and adds or shows
        // its fragment in the same transaction. Every case commits with commitAllowingStateLoss.
        // For an index outside 0 to 4, no case runs and the transaction is never committed, which
        // leaves all tabs unselected.
        this.currentTab = index;
        android.support.v4.app.FragmentTransaction fragmentTransaction = this.fragmentManager
                .beginTransaction();
        //把导航按钮恢复为未选中的颜色
        this.updateHomeIconsForChannel();
        // 切换内容的时候，保证其他fragment都hide
        this.hideFragments(fragmentTransaction);

        switch (index) {
            case 0:
                this.updateHomeTab();
                if (this.homeFragment == null) {
                    this.homeFragment = new NewHomeFragment();
                    // On the first visit the fragment is added to R.id.content and shows at once.
                    // hideFragments did not touch it because it was still null.
                    fragmentTransaction.add(R.id.content, homeFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    DebugLog.logError("hlb_CZC_MainActivity", "f1.........");
                } else {
                    fragmentTransaction.show(this.homeFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    DebugLog.logError("hlb_CZC_MainActivity", "f1......show...");
                }
                break;

            case 1:
                this.updateFinderTab();
                if (this.brandFragment == null) {
                    this.brandFragment = new BrandFragment();
                    fragmentTransaction.add(R.id.content,
                            this.brandFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    DebugLog.logError("hlb_CZC_MainActivity", "f2.........");
                } else {
                    fragmentTransaction.show(this.brandFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    // On later visits a refresh runs on the existing fragment after the commit is
                    // queued: init for brand, reload for message, refreshCartFragments for cart
                    // and reloadView for user. The home fragment gets no refresh in showTab.
                    this.brandFragment.init();
                    DebugLog.logError("hlb_CZC_MainActivity", "f2......show...");
                }

                break;
            case 2:
                this.updateMessageTab();
                if (this.messageFragment == null) {
                    this.messageFragment = new MessageClassificationFragment();
                    fragmentTransaction.add(R.id.content,
                            this.messageFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    DebugLog.logError("hlb_CZC_MainActivity", "f3.........");
                } else {
                    fragmentTransaction.show(this.messageFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    this.messageFragment.reload();
                    DebugLog.logError("hlb_CZC_MainActivity", "f3....show.....");
                }
                break;
            case 3:
                this.updateFilesTab();
                if (this.cartFragment == null) {
                    this.cartFragment = new CartMainFragment();
                    fragmentTransaction.add(R.id.content,
                            this.cartFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    DebugLog.logError("hlb_CZC_MainActivity", "f4.........");
                } else {
                    fragmentTransaction.show(this.cartFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    this.cartFragment.refreshCartFragments();
                    DebugLog.logError("hlb_CZC_MainActivity", "f4....show.....");
                }
                break;
            case 4:
                this.updateMineTab();
                if (this.userFragment == null) {
                    // NewUserFragment takes the activity's prefs, which is why prefs has to be set
                    // before showTab can reach index 4.
                    this.userFragment = new NewUserFragment(prefs);
                    fragmentTransaction.add(R.id.content,
                            this.userFragment);
                    fragmentTransaction.commitAllowingStateLoss();

                    DebugLog.logError("hlb_CZC_MainActivity", "f5.........");

                } else {
                    fragmentTransaction.show(this.userFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                    this.userFragment.reloadView();
                    DebugLog.logError("hlb_CZC_MainActivity", "f5......show...");
                }
                DebugLog.logError("hlb_CZC_MainActivity", "Main-----user_fragment");
                break;
        }
    }

    /**
     * 隐藏所有fragment
     *
     * @param ft
     */
    private void hideFragments(android.support.v4.app.FragmentTransaction ft) {
        // Adds a hide for each fragment that exists. Nothing is committed here; the caller's
        // transaction carries these hides together with the show or add of the chosen tab.
        if (this.homeFragment != null) {
            ft.hide(this.homeFragment);
        }
        if (this.brandFragment != null) {
            ft.hide(this.brandFragment);

        }
        if (this.messageFragment != null) {
            ft.hide(this.messageFragment);
        }
        if (this.cartFragment != null) {
            ft.hide(this.cartFragment);
        }
        if (this.userFragment != null) {
            ft.hide(this.userFragment);
        }
    }


    /**
     * Two presses within 2000 ms exit. For example, a first press at 10000 ms with the field at 0
     * gives a gap of 10000, so only the toast shows and the field becomes 10000. A second press at
     * 11500 gives 1500, which is not above 2000, so the push alias is cleared and the activity
     * finishes with a fade. The time is stored after either branch, so each press starts a new
     * window.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastHelper.showToast("再按一次退出垂直采");
        } else {
            cleanJPushAlias();
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        lastBackPressTime = System.currentTimeMillis();
    }


    /**
     * Attaches a new TabClickListener for this activity to the given view; initViews uses it on
     * all five tab layouts.
     */
    public void onClickView(View view) {
        view.setOnClickListener(new TabClickListener(this));
    }

    /**
     * The setup order runs: status bar style before setContentView, then the EventBus
     * registration, the views, the receiver, and prefs, all before showTab(0), which needs the
     * icons and, for tab 4, prefs. showTab(0) runs only on a fresh start; after recreation,
     * onRestoreInstanceState shows the saved tab instead. The drawer is then sized, its requests
     * and listeners are set, and the push id upload comes last.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ChannelTheme.applyChannelStatusBar(this);
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        setContentView(R.layout.activity_czc__main);
        // Registers the two onEvent handlers below with EventBus; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        DebugLog.logError("fbjko", "register");

        initViews();
        registerUpdateReceiver();
        // Assigned after initViews and registerUpdateReceiver, neither of which reads it, and
        // before showTab, loadChannels and loadUserSideslip, which do.
        prefs = getSharedPreferences("shareData", Context.MODE_PRIVATE);
        Xml.newPullParser();

        if (savedInstanceState == null) {
            // 初始化，显示第一个tab
            showTab(0);

        }
        DebugLog.logError("hlb_CZC_MainActivity", "d33333333.........");

        // Pushes this activity onto ActivityManager; onDestroy removes it.
        ActivityManager.push(this);
        /*****************************侧边栏******************************/
        categories = new ArrayList<>();
        homeSideslips = new ArrayList<>();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);

        sliderFrame = (FrameLayout) findViewById(R.id.home_slider_fl);

        sideslipListView = (GridView) findViewById(R.id.sideSlip_shoe_listView);
        /**
         * 设置侧边栏宽度
         */
        FrameLayout slider = (FrameLayout) drawerLayout.findViewById(R.id.home_slider_fl);
        // The width is the screen width times 9, divided by 10 in integer maths, so 1080 px gives
        // 972. Multiplying first matters, since 9 / 10 on its own would be 0.
        DrawerLayout.LayoutParams sliderLayout = (DrawerLayout.LayoutParams) slider.getLayoutParams();
        //侧边栏占屏幕宽度的十分之九
        sliderLayout.width = ScreenMetrics.getScreenWidth(this) * 9 / 10;
        slider.setLayoutParams(sliderLayout);

        // Both drawer requests read userId from prefs, which was set earlier in onCreate.
        loadChannels();

        bindClickListeners();

        sideslipImage = (MyImageView) this.findViewById(R.id.sideSlip_image);
        sideslipUserName = (TextView) this.findViewById(R.id.sideSlip_user_name);

        loadUserSideslip();

        sideslipListView.setOnItemClickListener(new CategoryItemClickListener(this));

        uploadRegistrationId();
    }

    /**
     * Releases what onCreate set up, namely the ActivityManager entry, the update receiver, the
     * monitor and the EventBus subscription, and clears ContactEventRegistry, all before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        ActivityManager.remove(this);
        ContactEventRegistry.clear();
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        if (updateHelper != null) {

            updateHelper.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles an ExitEvent, such as the one launch posts after starting this activity, and ignores
     * a null event. The tab is a 1-based number mapped through tabLayoutIds into onTabClicked, so
     * the usual status bar and login rules apply: 1 home, 2 find, 3 message, 4 menu, 5 mine.
     */
    public void onEvent(ExitEvent event) {
        if (event == null) {
            return;
        }
        int where = event.getTab();
        this.onTabClicked(this.tabLayoutIds[where - 1]);
        // For tab 4, the sub type picks a RefreshEvent code: 0 gives -100, 1 gives -200 and 2
        // gives -300, and any other sub type posts nothing. For example, tab 4 with sub type 1
        // opens index 3, menu_layout, then posts RefreshEvent(-200). If the user is not logged in,
        // onTabClicked opens the login screen but the refresh is still posted.
        if (where == 4) {
            int tbrType = event.getSubType();
            switch (tbrType) {
                case 0:
                    EventBus.getDefault().post(new RefreshEvent(-100));
                    break;

                case 1:
                    EventBus.getDefault().post(new RefreshEvent(-200));
                    break;

                case 2:
                    EventBus.getDefault().post(new RefreshEvent(-300));
                    break;
            }
        }
    }

    /**
     * Paired with MobclickAgent.onResume in onResume, so the analytics library sees each pause and
     * resume of this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Denial of exactly one permission equal to PermissionConstants.PERMISSIONS[0] produces
     * nothing. In every other case only the first denied permission decides the message. Camera,
     * storage and phone each get an app settings dialog if any listed permission was permanently
     * denied, and a toast otherwise; any other first permission gets neither. For example, perms
     * [CAMERA] denied with do-not-ask-again gives the camera settings dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        if (perms.size() == 1 && perms.get(0).equals(PermissionConstants.PERMISSIONS[0])) {

        } else {
            // 处理权限申请结果(拒绝申请)
            // 判断是否勾选禁止后不再询问
            if (EasyPermissions.somePermissionPermanentlyDenied(MainActivity.this, perms)) {
                if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                    AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(MainActivity.this);
                    builder.setTitle("请设置相机权限");
                    builder.setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置");
                    AppSettingsDialog appSettingsDialog = builder.build();
                    appSettingsDialog.show();
                } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(MainActivity.this);
                    builder.setTitle("请设置存储权限");
                    builder.setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置");
                    AppSettingsDialog appSettingsDialog = builder.build();
                    appSettingsDialog.show();
                } else if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                    AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(MainActivity.this);
                    builder.setTitle("请设置电话权限");
                    builder.setRationale("必须开取电话权限才可以拨打电话,是否跳转权限列表进行设置");
                    AppSettingsDialog appSettingsDialog = builder.build();
                    appSettingsDialog.show();
                }
            } else {
                if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                    ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");
                } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
                } else if (perms.get(0).equals(Manifest.permission.CALL_PHONE)) {
                    ToastHelper.showToast("必须开取电话权限才可以使用电话功能!");
                }
            }
        }
    }

    /**
     * A grant of a single permission other than PermissionConstants.PERMISSIONS[0] repeats
     * refreshContent's two steps: the home popup is dismissed and a showing version dialog is
     * confirmed. Grants of two or more permissions at once do nothing here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        if (perms.size() == 1 && perms.get(0).equals(PermissionConstants.PERMISSIONS[0])) {

        } else {
            // 用户点击同意，继续自己刚才的逻辑
            if (perms.size() == 1) {
                if (homeFragment != null) {
                    homeFragment.dismissPopup();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.confirm();
                }
            }
        }
    }

    /**
     * The framework result goes to super first. EasyPermissions then checks the grants and calls
     * back onPermissionsGranted or onPermissionsDenied on this activity, which is passed as the
     * receiver.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 当有权限回调时，让EasyPermissions判断是否已经获得权限得到不同回调方法
        DebugLog.logError("permiss", "onRequestPermissionsResult");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Shows the saved tab before calling super. onCreate skipped showTab(0) in this case because
     * the bundle was not null.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is missing, so home is shown in that case.
        currentTab = savedInstanceState.getInt("position"); // 得到上次选中的tab
        // 重新定位到上次选中的fragment
        this.showTab(this.currentTab);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //JPush
        isForeground = true;
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);


    }

    /**
     * Only the current tab index is saved, under "position", the key that onRestoreInstanceState
     * reads.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {// 保存状态
        outState.putInt("position", this.currentTab);
    }

    /**
     * Clears Glide's in-memory cache at every trim level before passing the level on to super.
     */
    @Override
    public void onTrimMemory(int level) {//内存管理
        GlideImageLoader.getInstance().clearMemory();
        super.onTrimMemory(level);
    }

    /**
     * Re-sends both drawer requests, so channel and user data are fetched again for the userId now
     * in prefs; a null event is ignored.
     */
    public void onEvent(HomeRefreshEvent event) {
        if (event == null) {
            return;
        }
        loadChannels();

        loadUserSideslip();
    }


    /**
     * Starts MainActivity from any context and then posts an ExitEvent built from type. The post
     * happens as soon as startActivity returns, so it reaches whichever MainActivity is registered
     * with EventBus at that moment; a new instance registers only in its own onCreate.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        EventBus.getDefault().post(new ExitEvent(type));
    }
}
