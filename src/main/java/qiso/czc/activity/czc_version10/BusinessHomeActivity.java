/*
 * Shows a supplier's storefront. onCreate reads the company id from the launching intent and the
 * user id and type from shared preferences, then binds the views. It starts a GoodsQualityLoader
 * on supplier_list_business, requests the brand info and, for logged-in users, the collected
 * state. Goods come from loadGoods: selectedTabId picks the endpoint, and sortType, pageCount and
 * qualityId shape the query. The top-tab and sort-tab click handlers and onEvent change that
 * state, clear goods and reload. onGoodsLoaded appends each returned page to goods and rebuilds or
 * refreshes the grid adapter by columnCount and refresh type.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.h;

import com.netease.nim.uikit.model.GoodsChatDto;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import qiso.czc.adapter.GoodsColumnAdapter;
import qiso.czc.customview.widget.AutoVerticalScrollHelper;
import qiso.czc.customview.widget.AutoVerticalScrollTextView;
import qiso.czc.customview.widget.BrandPopDialog;
import qiso.czc.customview.widget.Home_todaylistview;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.PullToRefreshScrollView;
import qiso.czc.event.ClassifyEvent;
import qiso.czc.im.chat.ChatHelper;
import qiso.czc.model.cn.BusinessHome;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.model.cn.CompanyNewBean;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.GoodsQualityLoader;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

public class BusinessHomeActivity extends BaseActivity {
    public static final String TAG = BusinessHomeActivity.class.getName();
    @Bind(R.id.scrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.icon)
    MyImageView icon;
    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.provingTv)
    TextView provingTv;
    @Bind(R.id.home_layout_select)
    ImageView homeLayoutSelect;
    @Bind(R.id.home_layout)
    View homeLayout;
    @Bind(R.id.all_num_tv)
    TextView allNumTv;
    @Bind(R.id.all_bus_select)
    ImageView allBusSelect;
    @Bind(R.id.all_bus_layout)
    View allBusLayout;
    @Bind(R.id.new_num_tv)
    TextView newNumTv;
    @Bind(R.id.new_bus_select)
    ImageView newBusSelect;
    @Bind(R.id.new_bus_layout)
    View newBusLayout;
    @Bind(R.id.sell_tv)
    TextView sellTv;
    @Bind(R.id.pic_tv)
    TextView picTv;
    @Bind(R.id.pic_click_layout)
    LinearLayout picClickLayout;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.collection_tv)
    TextView collectionTv;
    @Bind(R.id.homeTv)
    TextView homeTv;
    @Bind(R.id.all_num_tv_cn)
    TextView allNumTvCn;
    @Bind(R.id.new_num_tv_cn)
    TextView newNumTvCn;
    @Bind(R.id.change_btn_tv)
    TextView changeBtnTv;
    @Bind(R.id.change_btn_layout)
    LinearLayout changeBtnLayout;
    @Bind(R.id.summary_layout)
    TextView summaryLayout;
    @Bind(R.id.service_message)
    TextView service_Message;
    @Bind(R.id.gridViewTabLayout)
    LinearLayout gridViewTabLayout;
    @Bind(R.id.qualityListView)
    ListView listView;
    @Bind(R.id.icon_bg)
    MyImageView iconBg;
    @Bind(R.id.quality_tv)
    TextView qualityTv;
    @Bind(R.id.bontomLayout)
    LinearLayout bontomLayout;
    @Bind(R.id.people_collect)
    TextView peopleCollect;
    @Bind(R.id.coupon_Imv)
    ImageView couponImv;
    @Bind(R.id.multiple_tv)
    TextView multipleTv;
    @Bind(R.id.qualityLayout)
    RelativeLayout qualityLayout;
    @Bind(R.id.rootView)
    LinearLayout mainRootView;
    @Bind(R.id.find_brand_scan)
    ImageButton findBrandScan;
    @Bind(R.id.sevenday_Layout)
    LinearLayout sevendayLayout;
    @Bind(R.id.business_full_reduction_rl)
    RelativeLayout businessFullReduction;
    @Bind(R.id.business_full_reduction_tv)
    TextView businessReductionTv;
    @Bind(R.id.all_bus_announcement_textView1)
    AutoVerticalScrollTextView all_bus_announcement_textView1;
    @Bind(R.id.all_bus_announcement_textView)
    TextView  all_bus_announcement_textView;
    @Bind(R.id.all_bus_announcement)
    RelativeLayout  all_bus_announcement;
    @Bind(R.id.supplier_list_business)
    Home_todaylistview supplier_list_business;
    /**
     * Set to this in onCreate; used as the Context for intents, adapters, resources and toasts.
     */
    Context context2;
    View contentView;

    List<BusinessHome.Brands> brands;

    /**
     * Read by clickTopTabs, clickServiceMessage and clickSummaryLayout without a null check, so it
     * must be assigned before those views are tapped. bindHomeInfo works on its own parameter and
     * does not set this field.
     */
    BusinessHome businessHome;

    /**
     * Built in initViews. multipleTabViews holds the three sort tabs that share one selection.
     * topTabViews and tabIndicators hold the three top tabs and their indicator images in matching
     * order, so index i of one pairs with index i of the other in selectTab.
     */
    List<View> multipleTabViews;
    List<View> topTabViews;
    List<ImageView> tabIndicators;
    /**
     * View id of the current top tab, starting as home_layout; loadGoods compares it with R.id
     * values to choose the endpoint.
     */
    int  selectedTabId;

    /**
     * Created once in initViews and never replaced. Clicks clear it, onGoodsLoaded appends to it,
     * and the same list object is passed to every GoodsColumnAdapter built here.
     */
    ArrayList<Goods> goods;
    GoodsColumnAdapter goodsAdapter;
    ArrayList<CharSequence> tabTitles = new ArrayList<CharSequence>();

    String companyId = "";
    String brandId = "";

    /**
     * Either 2 or 1: two columns use the gridview_item_homerecommend item layout, one column uses
     * gridview_item_listgoods.
     */
    private int columnCount = 2;
    /**
     * Sent as pageCount; clickPageViewTabs and onEvent reset it to 1 before clearing goods.
     */
    int pageCount = 1;
    /**
     * Sort code sent as sortType: 1 after multiple_tv, 3 after sell_tv, 2 or 4 after
     * pic_click_layout for an ascending or descending sortOrder, and 5 after qualityLayout or a
     * ClassifyEvent. It starts at 1, matching the multipleTv selection set in initViews.
     */
    private int sortType = 1;
    /**
     * Either Ascending or Descending. Only the pic_click_layout case reads or changes it, and it
     * keeps its value while another sort is active.
     */
    private String sortOrder = "Ascending";
    private LoadingDialogHelper helper = new LoadingDialogHelper();

    String collectedText = "已收藏";
    String collectText = "  收藏  ";

    /**
     * Both are an empty string when shared preferences lack them. userId is sent with the collect
     * requests, and a userType of "1" shows the service message view.
     */
    String userId,userType;
    List<Campaign_Act_lb> campaignList=new ArrayList<Campaign_Act_lb>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must come before ButterKnife.bind, since every binding is required and
        // would throw on views not yet inflated. contentView is copied from contentLayout only
        // after bind has filled it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_home);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        context2 = this;
        contentView = contentLayout;
        // close the activities kept in the application's list
        for(Activity activity:ImageLoaderApplication.activityList){
            DebugLog.logError("dsasaads","Dasdsdsadsad");
            activity.finish();
        }
       // getExtras() returns null for an intent without extras, so this needs a launching intent
       // that carries them. start and startForCompany put only companyId, which leaves brandId
       // null.
       companyId = getIntent().getExtras().getString("companyId");
        brandId = getIntent().getExtras().getString("brandId");
        DebugLog.logError("qiso",companyId);
        SharedPreferences shared = getSharedPreferences("shareData", MODE_PRIVATE);//读取当前用户的ID
        userId=shared.getString("userId","");
        userType=shared.getString("userType","");

        if (userType.equals("1")){
            service_Message.setVisibility(View.VISIBLE);
        }else {
            service_Message.setVisibility(View.GONE);
        }

        // initViews creates goods and the tab lists, so it must run before anything that can reach
        // loadGoods, selectTab or clickPageViewTabs.
        initViews();
        new   GoodsQualityLoader(context2,supplier_list_business).loadGoods();
        businessFullReduction.setOnClickListener(new BusinessCouponClickListener(this));
        // The company id is also sent as the supplierId of the brand-info request.
        loadBrandInfo(companyId);

        // The collected state is only requested when the userLoading preference is true; otherwise
        // collectionTv is left as inflated.
        boolean isLogin = shared.getBoolean("userLoading", false);
        if (isLogin){
            loadCollectState(companyId);
        }

    }

    @OnClick(R.id.btn_back)
    void clickBtnBack(View view){
        onBackPressed();
    }

    @OnClick(R.id.search_btn)
    void aaonClickSearchBtn(){
        Intent in = new Intent(context2, SearchActivity.class);
        startActivity(in);
        ((Activity)context2).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @OnClick({R.id.home_layout,R.id.all_bus_layout,R.id.new_bus_layout,R.id.all_bus_announcement,R.id.scanBtn})
    void clickTopTabs(final View view){
        // The three tab cases set which detail views show, then go through selectTab, which moves
        // the selection and indicator and decides whether goods are refetched.
        switch (view.getId()){
            case R.id.scanBtn:
                // scanBtn only opens Scan_QR_CodeActivity and leaves the tab state unchanged.
                Intent in = new Intent(getApplication(), Scan_QR_CodeActivity.class);
                startActivity(in);
                break;
            case  R.id.all_bus_announcement:
                DebugLog.logError("dsaadsdadsdsasd",announcementPopup.currentIndex);
                Intent intent = new Intent();
                intent.setClass(context2,PresellRuleActivity.class);
                intent.putExtra("PresellRuleActivity","BusinessHomeActivity");
                // Needs businessHome and announcementPopup to be set. startOffset is the notice on
                // show; currentIndex keeps counting past the end of companyNoticeDTOs.
                intent.putExtra("AnnouncementInformation",businessHome.companyNoticeDTOs.get(announcementPopup.startOffset).noticeId);//公告页面的ID
                startActivity(intent);
                break;

            case R.id.home_layout:

                summaryLayout.setVisibility(View.VISIBLE);
                gridViewTabLayout.setVisibility(View.VISIBLE);
                sevendayLayout.setVisibility(View.GONE);
                // Goods are refetched only when leaving the new-goods tab, since the home and all
                // tabs query the same endpoint with the same parameters. Example: coming from
                // new_bus_layout the flag is true; coming from all_bus_layout it is false and the
                // loaded list stays.
                selectTab(selectedTabId == R.id.new_bus_layout, view.getId());
                break;
            case R.id.all_bus_layout:
                gridViewTabLayout.setVisibility(View.VISIBLE);
                sevendayLayout.setVisibility(View.GONE);
                // Same rule as the home tab, except summaryLayout keeps whatever visibility it
                // had.
                if (selectedTabId == R.id.new_bus_layout) {
                    selectTab(true, view.getId());
                } else {
                    selectTab(false, view.getId());
                }
                break;
            case R.id.new_bus_layout:
                // The new-goods tab always reloads and resets the grid to two columns with the
                // homerecommend item layout, even when one-column mode was on.
                gridViewTabLayout.setVisibility(View.GONE);
                sevendayLayout.setVisibility(View.VISIBLE);
                changeBtnTv.setText("小图");
                columnCount = 2;
                gridView.setNumColumns(columnCount);
                goodsAdapter = new GoodsColumnAdapter(context2,R.layout.gridview_item_homerecommend,columnCount,goods);
                selectTab(true, view.getId());
                break;
        }
    }

    @OnClick({R.id.collection_tv})
    void clickCollectionTv(View view){
        // The selection flips first, so the label, toast and request below all read the new state.
        // An unselected view becomes selected and sends the collect call; a selected one sends the
        // uncollect call. The UI changes before the server answers.
        collectionTv.setSelected(!collectionTv.isSelected());
        collectionTv.setText(collectionTv.isSelected() ? collectedText : collectText);
        ToastHelper.showToast(collectionTv.isSelected() ? "收藏成功" : "已取消收藏");
        //发往后台连接
        requestCollect(companyId, collectionTv.isSelected());
    }

    @OnClick({  R.id.sell_tv,R.id.multiple_tv,R.id.pic_click_layout,R.id.change_btn_layout,R.id.qualityLayout})
    void clickPageViewTabs(View view){
        switch (view.getId()) {
            case R.id.multiple_tv:
                // Tapping the sort that is already active returns early, with no reload and no
                // selection change.
                if (this.sortType == 1){
                    return ;
                }
                sortType = 1;
                break;
            case R.id.sell_tv:
                if (this.sortType == 3){
                    return ;
                }
                sortType = 3;
                break;
            case R.id.change_btn_layout:

                // Selected means two columns with the homerecommend item; unselected means one
                // column with listgoods. This case skips the price-arrow reset and tab reselection
                // below, but still reaches the reload, so a layout switch also restarts from page
                // 1.
                changeBtnLayout.setSelected(!changeBtnLayout.isSelected());
                if (changeBtnLayout.isSelected()) {
                    changeBtnTv.setText("小图");
                    columnCount = 2;
                    gridView.setNumColumns(columnCount);
                    goodsAdapter = new GoodsColumnAdapter(context2,R.layout.gridview_item_homerecommend,columnCount,goods);
                } else {
                    changeBtnTv.setText("大图");
                    columnCount = 1;
                    gridView.setNumColumns(columnCount);
                    goodsAdapter = new GoodsColumnAdapter(context2,R.layout.gridview_item_listgoods,columnCount,goods);
                }

                gridView.setAdapter(goodsAdapter);
                break;

            case R.id.qualityLayout:
                // The first tap from another sort sets sortType 5 and qualityExpanded true,
                // without changing the list's visibility. After that, while qualityExpanded is
                // true a tap shows supplier_list_business and clears the flag, and the next tap
                // hides it and sets the flag again. Every tap still reloads goods below.
                if (sortType ==5){
                    DebugLog.logError("dsadssdadsa", qualityExpanded);
                    if (qualityExpanded) {
                        supplier_list_business.setVisibility(View.VISIBLE);
                        qualityExpanded = false;
                        qualityTv.setSelected(true);
                        qualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context2.getResources().getDrawable(R.mipmap.backup), null);
                    } else {
                        supplier_list_business.setVisibility(View.GONE);
                        qualityTv.setSelected(true);
                        qualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context2.getResources().getDrawable(R.mipmap.backdown), null);
                        qualityExpanded = true;
                    }
                }else {
                    qualityTv.setSelected(true);
                    qualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context2.getResources().getDrawable(R.mipmap.backdown), null);
                    sortType = 5;
                    qualityExpanded = true;
                }
                break;

            case R.id.pic_click_layout:
                // Direction only flips when a price sort is already active; coming from another
                // sort, the last sortOrder is reused. Example: from sortType 1 with Ascending it
                // becomes 2 with price_px_mr2; a second tap gives Descending, 4 and price_px_mr3.
                if (sortType == 2 || sortType == 4) {
                    if (sortOrder.equals("Descending")) {
                        sortOrder = "Ascending";
                    } else {
                        sortOrder = "Descending";
                    }
                }

                int resId = sortOrder.equals("Descending") ? R.mipmap.price_px_mr3 : R.mipmap.price_px_mr2;

                if (sortOrder.equals("Descending")) {
                    sortType = 4;
                } else {
                    sortType = 2;
                }
                Drawable drawable = context2.getResources().getDrawable(resId);
                picTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
        }

        // Any tap other than the price or layout tab puts the price arrow back to price_px_mr1.
        if (view.getId() != R.id.pic_click_layout && view.getId() != R.id.change_btn_layout) {
            picTv.setCompoundDrawablesWithIntrinsicBounds(null, null,context2.getResources().getDrawable(R.mipmap.price_px_mr1), null);
        }

        // Only multipleTv, sellTv and picClickLayout are in multipleTabViews, so a qualityLayout
        // tap deselects all three while qualityTv carries the selection.
        if (view.getId() != R.id.change_btn_layout) {
            for (int i = 0; i < multipleTabViews.size(); i++) {
                View tab = multipleTabViews.get(i);
                tab.setSelected(tab == view);
            }
        }

        // Any sort other than quality deselects qualityTv, hides supplier_list_business and
        // restores the backchevron icon. qualityId is not touched here, so a value set by onEvent
        // still goes into later requests.
        if (sortType != 5){
            qualityTv.setSelected(false);
            supplier_list_business.setVisibility(View.GONE);
            qualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context2.getResources().getDrawable(R.mipmap.backchevron), null);

        }
        // Every case that does not return early ends here: back to page 1, an empty list, and a
        // fetch with refresh type None, so onGoodsLoaded rebuilds the adapter.
        pageCount = 1;
        goods.clear();
        loadGoods("None");
    }
    /**
     * True when the next qualityLayout tap will show supplier_list_business.
     */
    public boolean qualityExpanded;
    /**
     * Sent as qualityId only when positive; onEvent is the only method in this class that sets it.
     */
    public long qualityId = 0;



    /**
     * This EventBus calls methods named onEvent whose parameter matches the posted type, on the
     * posting thread. So this runs for each ClassifyEvent posted while the activity is registered.
     * It switches to quality sort with the event's id and reloads from page 1, leaving the
     * multipleTabViews selection as it was.
     */
    public void onEvent(ClassifyEvent event) {
        qualityTv.setEnabled(true);
        qualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context2.getResources().getDrawable(R.mipmap.backdown), null);
        qualityExpanded = true;
         qualityId = event.id;
            pageCount = 1;
            sortType = 5;
            goods.clear();
            loadGoods("None");

    }

    @OnClick(R.id.service_message)
    void clickServiceMessage(View view){
        // Needs businessHome set. The chat peer id is companyUserId prefixed with kiso-, and the
        // current uid comes from ImageLoaderApplication.
        GoodsChatDto dto = new GoodsChatDto();
        dto.userId = ImageLoaderApplication.getUid();
        dto.supplierId=businessHome.companyUserId;
        dto.nimId =  "kiso-" + businessHome.companyUserId;
        ChatHelper.startChat(this, dto);
    }

    @OnClick(R.id.summary_layout)
    void clickSummaryLayout(View view) {
        Intent intent = new Intent();
        intent.setClass(context2, BusinessHome_Company_ProfileActivity.class);
        // The extra's key is the runtime class name of businessHome, so the receiving activity
        // must read it under that same name.
        intent.putExtra(businessHome.getClass().getName(), businessHome);
        startActivity(intent);
    }

    @OnClick(R.id.find_brand_scan)
    public void onClick() {
       // A new BrandPopDialog is created and stored on every tap before its showing state is
       // checked; when it reports not showing, it opens anchored to findBrandScan.
       brandPopDialog = new BrandPopDialog(context2);
       if (brandPopDialog.isPopShowing()){
        brandPopDialog.hidePop();
       }else {
           brandPopDialog.showPop(findBrandScan);
       }
    }
    BrandPopDialog brandPopDialog;
    /**
     * Starts the activity with the given context and no extra flags. Like start, it passes no
     * brandId, so onCreate reads null for it.
     */
    public static void startForCompany(Context context, String companyId) {
        Intent intent = new Intent(context, BusinessHomeActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        // Removes the subscription made in onCreate, so onEvent stops receiving ClassifyEvent
        // after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a context
     * that is not an Activity.
     */
    public static void start(Context context, String companyId) {
           DebugLog.logError("ffff","ioooooo");
        Intent intent = new Intent(context, BusinessHomeActivity.class);
        intent.putExtra("companyId", companyId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//生成一个新的activity栈
        context.startActivity(intent);
    }

    /**
     * Sets initial view state to match the field defaults: multipleTv selected for sortType 1,
     * changeBtnLayout selected for columnCount 2, and home_layout as selectedTabId.
     */
    private void initViews() {
        homeTv.setSelected(true);
        pullToRefreshScrollView.setScrollingWhileRefreshingEnabled(true);
        pullToRefreshScrollView.setEnabled(true);
        gridView.setHorizontalSpacing(10);
        gridView.setVerticalSpacing(10);
        ScrollView refreshableView = pullToRefreshScrollView.getRefreshableView();
        refreshableView.setVerticalFadingEdgeEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            refreshableView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        pullToRefreshScrollView.setOnRefreshListener(new ScrollRefreshListener(this));

        refreshableView.smoothScrollBy(0, 0);
        // Arrays.asList returns fixed-size lists, so no tab can be added to or removed from these
        // later.
        multipleTabViews = Arrays.asList(multipleTv, sellTv,picClickLayout);

        multipleTabViews.get(0).setSelected(true);

        goods = new ArrayList<Goods>();

        changeBtnLayout.setSelected(true);

        topTabViews = Arrays.asList(homeLayout, allBusLayout, newBusLayout);
        topTabViews.get(0).setSelected(true);

        tabIndicators = Arrays.asList(homeLayoutSelect, allBusSelect, newBusSelect);

        selectedTabId = homeLayout.getId();
    }
    /**
     * Selects the top tab whose view id equals tabId and shows only its indicator; if no tab
     * matches, all are deselected and all indicators hidden. selectedTabId is updated before any
     * reload, because loadGoods chooses its endpoint from it.
     */
    private void selectTab(boolean reloadGoods, int tabId) {
        selectedTabId = tabId;
        for (int i = 0; i < topTabViews.size(); i++) {
            View tab = topTabViews.get(i);
            tab.setSelected(tabId == tab.getId());
            if (tabId == tab.getId()) {
                tabIndicators.get(i).setVisibility(View.VISIBLE);
            } else {
                tabIndicators.get(i).setVisibility(View.INVISIBLE);
            }
        }
        if (reloadGoods) {
            goods.clear();
            loadGoods("None");
        }
    }


    /**
     * Makes gridView visible, then builds a request by selectedTabId. The home and all tabs use
     * esSearch/company with page, a fixed page size of 20, sortType, uid and an optional
     * qualityId. Example: companyId 12, page 1 and sortType 3 give
     * ?companyUserId=12&pageCount=1&pageSize=20&sortType=3&uid= followed by the uid. The new-goods
     * tab sends only companyUserId, so paging and sorting have no effect there. Any other tab id
     * sends nothing, and values are appended without URL encoding.
     */
    public void loadGoods(final String refreshType) {

        gridView.setVisibility(View.VISIBLE);
        if (selectedTabId == R.id.all_bus_layout || selectedTabId == R.id.home_layout) {
            String uriString = AppConfig.apiBaseUrl + "esSearch/company";

            StringBuilder builder = new StringBuilder();
            builder.append(uriString);
            builder.append("?companyUserId=" + companyId);
            builder.append("&pageCount=" + pageCount);
            builder.append("&pageSize=" + 20);
            builder.append("&sortType=" + sortType);
            builder.append("&uid="+ ImageLoaderApplication.getUid());
            if (qualityId > 0) {
                builder.append("&qualityId=" + qualityId);
            }
            a_2.b(builder.toString())
                    .a(new BusinessGoodsCallback(this, context2, Goods.class, refreshType));
        } else if (selectedTabId == R.id.new_bus_layout) {
            String uriString = AppConfig.apiBaseUrl + "esSearch/companyNew";
            StringBuilder builder = new StringBuilder();
            builder.append(uriString);
            builder.append("?companyUserId=" + companyId);
            a_2.b(builder.toString())
                    .a(new BusinessNewGoodsCallback(this, context2, CompanyNewBean.class, refreshType));
        }
        Log.d(TAG, selectedTabId+"----");
    }


    /**
     * The id is sent as supplierId, and a BusinessHomeCallback built with BusinessHome.class
     * receives the response.
     */
    private void loadBrandInfo(String businessId) {
        a_2.b(AppConfig.apiBaseUrl + "found/showBrandInfo2?supplierId=" + businessId)
                .a(new BusinessHomeCallback (this, context2, BusinessHome.class));
    }

    /**
     * Appends the page before branching, so size checks see the whole list. None rebuilds the
     * adapter for the current columnCount and toasts when the list is empty. Up toasts when the
     * returned page is empty; then Up and Down both notify the existing adapter and end the
     * pull-to-refresh. So a None load must have created goodsAdapter first, and any other
     * refreshType only grows the list.
     */
    void onGoodsLoaded(String refreshType, List<Goods> goodsList) {
        goods.addAll(goodsList);
        switch (refreshType) {
            case "None"://初始加载
                if ( goods.size()==0){
                    ToastHelper.showToast(context2, "暂无相关商品!");
                }
                if (columnCount == 2) {
                     gridView.setNumColumns(columnCount);
                    goodsAdapter = new GoodsColumnAdapter(context2,R.layout.gridview_item_homerecommend,columnCount,goods);
                } else if (columnCount == 1) {
                   gridView.setNumColumns(columnCount);
                    goodsAdapter = new GoodsColumnAdapter(context2,R.layout.gridview_item_listgoods,columnCount,goods);
                }
                gridView.setAdapter(goodsAdapter);
                break;
            case "Up"://加载更多
                if (goodsList == null || goodsList.size() == 0) {
                        ToastHelper.showToast(context2, "没有更多数据！");
                }
                goodsAdapter.notifyDataSetChanged();
                pullToRefreshScrollView.onRefreshComplete();

                break;
            case "Down":
                goodsAdapter.notifyDataSetChanged();
                pullToRefreshScrollView.onRefreshComplete();

                break;
        }
    }

    private void loadCollectState(String businessId) {
        // Asks for the collected state with userId, type 3 and the company id as contentId, the
        // same three parameters requestCollect sends.
        String url = AppConfig.apiBaseUrl+"usercollect/brandAndCompanyCollectNY";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("type", "3");
        map.put("contentId", businessId);
        g request = a_2.b(url);
        request.a(map);
        ((h) request).a(new LoadCollectStateCallback(this, context2));
    }

    /**
     * The parameter shadows the businessHome field, which this method does not assign. The store
     * image uses brand_basemap both while loading and on error.
     */
    void bindHomeInfo(BusinessHome businessHome) {
        GlideImageLoader loader = ImageLoaderApplication.getImageLoader();
        ImageOptions options = new ImageOptions();
        options.setLoadingRes(R.mipmap.brand_basemap);
        options.setErrorRes(R.mipmap.brand_basemap);
        loader.loadUrl(icon, businessHome.storeImg, options, ImageView.ScaleType.CENTER_CROP);
        nameTv.setText(businessHome.companyName);
        peopleCollect.setText(businessHome.collectedNum + "人已收藏");
        provingTv.setSelected(true);
        provingTv.setText("官方认证");

        allNumTv.setText(businessHome.goodsQuantity + "");
        newNumTv.setText(businessHome.recentGoods + "");

        // A zero ifhasTicket hides the coupon image; any other value shows it and attaches a
        // listener built with this businessHome.
        if (businessHome.ifhasTicket == 0) {
            couponImv.setVisibility(View.GONE);
        } else {
            couponImv.setVisibility(View.VISIBLE);
            couponImv.setOnClickListener(new BusinessCouponImageClickListener(this,businessHome));
        }

    }
    /**
     * The flag login picks the endpoint: true sends brandAndCompanyCollect, false sends
     * brandAndCompanyNoCollect. clickCollectionTv passes the new selection, so selecting the view
     * sends the collect call.
     */
    private void requestCollect(String businessId, boolean login) {
        String url = login ? (AppConfig.apiBaseUrl +"usercollect/brandAndCompanyCollect") : (AppConfig.apiBaseUrl +"usercollect/brandAndCompanyNoCollect");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("type", "3");
        map.put("contentId", businessId);
        g request = a_2.b(url);
        request.a(map);
        ((h) request).a(new BusinessCollectCallback( this, context2));
    }

    AutoVerticalScrollHelper announcementPopup;

}
