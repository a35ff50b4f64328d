/*
 * Shows a paged, sortable grid of presell goods, filled either from a keyword search when the
 * "Kind_IfBrand" extra equals "categoryName", or otherwise from one of several list endpoints
 * chosen by that extra and "Kind_Id". Sort tabs and the layout toggle go through
 * clickPageViewTabs, which updates sortType, sortOrder and qualityMode, rebuilds the adapter for
 * one or two columns, resets pageCount to 1, clears the backing list and reloads. A ClassifyEvent
 * from EventBus also reloads page 1, using the event's id as qualityId. onCreate must bind the
 * views before it builds the adapter and calls setupViews, because both use the bound fields. A
 * right-hand drawer hosts PreselListRightFragment and can be opened only through toggleDrawer.
 */
package qiso.czc.activity.czc_version10;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.adapter.PresellGoodsAdapter;
import qiso.czc.customview.widget.Home_todaylistview;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.HomePageNumView;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.event.ClassifyEvent;
import qiso.czc.fragment.home.PreselListRightFragment;
import qiso.czc.model.cn.Goods;
import qiso.czc.model.cn.NewSeek;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.GoodsQualityLoader;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.PermissionUtils;
import qiso.czc.utils.common.ScreenMetrics;
import qiso.czc.utils.cn.permission.PermissionConstants;
import qiso.czc.utils.common.ToastHelper;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the camera and storage results forwarded
 * from onRequestPermissionsResult arrive at onPermissionsDenied and onPermissionsGranted.
 */
public class PresellListGoodsActivity extends ActivityBase implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.goods_list_back)
    ImageButton goodsListBack;
    //搜索区域
    @Bind(R.id.search_icon_goods)
    ImageView searchIconGoods;//搜索图标
    @Bind(R.id.clear_text_goods)
    ImageView clearTextGoods;//搜索框右侧的扫描图标
    @Bind(R.id.autoText_goods)
    TextView autoTextGoods;//搜索框
    @Bind(R.id.search_rl_goods)
    RelativeLayout searchRlGoods;//搜索框

    @Bind(R.id.goods_list_chosetext)
    TextView goodsListChosetext;
    @Bind(R.id.new_goods_toplayout)
    LinearLayout newGoodsToplayout;
    @Bind(R.id.new_goods_multiple_tv)
    TextView newGoodsMultipleTv;//综合按钮
    @Bind(R.id.new_goods_sell_tv)
    TextView goods_sellTv;//销量按钮
    @Bind(R.id.new_goods_pic_tv)
    TextView newGoodsPicTv;//价格图标
    @Bind(R.id.new_goods_pic_click_layout)
    LinearLayout newGoodsPicClickLayout;//价格按钮
    @Bind(R.id.new_goods_quality_tv)
    TextView newGoodsQualityTv;//品质图标
    @Bind(R.id.new_goods_quality_layout)
    LinearLayout newGoodsQualityLayout;//品质按钮
    @Bind(R.id.new_goods_btn_tvs)
    TextView newGoodsBtnTv;//图标
    @Bind(R.id.new_goods_btn_layout)
    LinearLayout newGoodsBtnLayout;//图标按钮
    @Bind(R.id.new_goods_gridViewTabLayout)
    LinearLayout newGoodsGridViewTabLayout;

    @Bind(R.id.addLayout)
    LinearLayout supplier_list;

    @Bind(R.id.new_goods_gridView)
    GridView newGoodsGridView;

    @Bind(R.id.new_emptyView)
    ViewGroup emptyView;//空的视图



    /**
     * The four sort tabs, built in setupViews. Only one of them is selected at a time, and
     * clickPageViewTabs iterates this list, so it must be set before any sort tab is clicked.
     */
    List<View> tabViews;
    @Bind(R.id.new_classicFrameLayout)
    PtrClassicFrameLayout newClassicFrameLayout;


    PresellGoodsAdapter goodsAdapter;
    /*--------------------------定义抽屉--------------------------------*/
    DrawerLayout drawerLayout;


    @Bind(R.id.pageNumView)
    HomePageNumView pageNumView;


    @Bind(R.id.supplier_list_business)
    Home_todaylistview supplier_list_business;

    /**
     * Backing list for search results, used only when kindIfBrand is "categoryName"; the goods
     * list below serves every other mode. Both lists are passed to each adapter built here and are
     * cleared in place before a reload.
     */
    ArrayList<NewSeek.GoodsListBean> goodsListBeans;
    ArrayList<Goods> goods;

    /**
     * Sent as the qualityId request parameter. It is set from a ClassifyEvent's id and reset to 0
     * by the comprehensive, price and sales tabs; the quality tab leaves it unchanged.
     */
    long qualityId;
    /**
     * Alternates between "Onequality" and "Towquality" on repeated quality-tab clicks;
     * "Towquality" shows supplier_list_business and the up icon.
     */
    private String qualityMode = "Onequality";
    /**
     * Either 2 (grid item layout) or 1 (list item layout). Its start value of 2 matches the layout
     * toggle starting selected in setupViews.
     */
    int columnCount = 2;

    PreselListRightFragment rightFragment;

    /**
     * Page number sent with every request. It starts at 1 and returns to 1 on each tab change or
     * ClassifyEvent.
     */
    int pageCount = 1;

    /**
     * Sort codes as set by clickPageViewTabs: 1 comprehensive, 2 price ascending, 3 sales, 4 price
     * descending, 5 quality.
     */
    public int sortType = 1;
    public String kindIfBrand;

    String filterType;
    String kindId;
    /**
     * When non-null, loadGoodsList sends it to getClassitfyProductlist and ignores filterType.
     * clickPageViewTabs resets it to null.
     */
    Map<String, String> extraParams;
    /**
     * Flips only when a price sort (2 or 4) is already active, so the first price click from
     * another tab keeps the current order.
     */
    private String sortOrder = "Ascending";
    LoadingDialogHelper loadingDialogHelper = new LoadingDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_presell_list);
        // Must run before any @Bind field below is touched; until it runs they are all null.
        ButterKnife.bind(this);


        // Paired with the unregister call in onDestroy; EventBus delivers ClassifyEvent posts to
        // onEvent.
        EventBus.getDefault().register(this);

        activity = this;

        goodsListBeans = new ArrayList<>();
        goods = new ArrayList<>();

        // Same extra as kindIfBrand below. loadGoodsList later turns a null filterType into "",
        // but kindIfBrand stays null.
        filterType = getIntent().getStringExtra("Kind_IfBrand");

        /*----------------------定义右侧抽屉-------------------*/
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        FrameLayout rightDrawerLayout = (FrameLayout) drawerLayout.findViewById(R.id.home_slider_fl);
        //禁止拉动右侧菜单
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        rightFragment = new PreselListRightFragment();
        //设置点击选择回调
        rightFragment.setOnFilterSelectedListener(new PresellFilterSelectedListener(this));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.home_slider_fl, rightFragment);
        fragmentTransaction.commit();


        //设置宽度
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) rightDrawerLayout.getLayoutParams();
        // Drawer width is 80% of the screen. Integer math multiplies first, so a 1080 px screen
        // gives 1080*8/10 = 864.
        params.width = ScreenMetrics.getScreenWidth(this) * 8 / 10;
        rightDrawerLayout.setLayoutParams(params);

        kindIfBrand = getIntent().getStringExtra("Kind_IfBrand");
        newGoodsGridView.setVerticalScrollBarEnabled(false);

        DebugLog.logError("fdhdffdfdfgfd", kindIfBrand);
        /*---------------------------商品的适配器------------------------------------*/


        if (columnCount == 2) {
            newGoodsGridView.setNumColumns(columnCount);
            newGoodsGridView.setVerticalSpacing(10);
            newGoodsGridView.setHorizontalSpacing(10);
            // "categoryName" selects the search-result list and the four-argument constructor; any
            // other mode uses goods plus kindIfBrand and filterType.
            if ("categoryName".equals(kindIfBrand)) {

                goodsAdapter = new PresellGoodsAdapter(activity, R.layout.new_goods_presell_gridview_item, columnCount, goodsListBeans);
            } else {
                goodsAdapter = new PresellGoodsAdapter(activity, R.layout.new_goods_presell_gridview_item, columnCount, goods, kindIfBrand, filterType);
            }

        } else if (columnCount == 1) {
            newGoodsGridView.setNumColumns(columnCount);
            if ("categoryName".equals(kindIfBrand)) {


                goodsAdapter = new PresellGoodsAdapter(activity, R.layout.new_gridview_item_listgoods, columnCount, goodsListBeans);
            } else {
                goodsAdapter = new PresellGoodsAdapter(activity, R.layout.new_gridview_item_listgoods, columnCount, goods, kindIfBrand, filterType);
            }
        }
        newGoodsGridView.setAdapter(goodsAdapter);
        // The grid shows emptyView whenever the adapter has no items, including while the first
        // page is still loading.
        newGoodsGridView.setEmptyView(emptyView);//设置数据为空时adapter的默认显示的视图

        setupViews();

        pageNumView.setAdapterView(newGoodsGridView);

        // Fills supplier_list_business, which the quality tab then shows or hides.
        new GoodsQualityLoader(activity, supplier_list_business).loadGoods();
    }


    /**
     * Central handler for the sort tabs and the layout toggle. Each case adjusts the sort state,
     * then the method rebuilds the adapter to match the toggle, resets the tab icons the click did
     * not touch, updates tab selection and reloads page 1. Clicking the comprehensive or sales tab
     * while it is already active returns early and skips the reload.
     */
    @OnClick({R.id.new_goods_btn_layout,
            R.id.new_goods_multiple_tv, R.id.new_goods_pic_click_layout,
            R.id.new_goods_quality_layout, R.id.new_goods_sell_tv})
    void clickPageViewTabs(View view) {
        switch (view.getId()) {
            case R.id.new_goods_btn_layout:
                // Selected means two columns with the label "小图", unselected means one column with
                // "大图". The toggle starts selected, so its first click switches to one column.
                newGoodsBtnLayout.setSelected(!newGoodsBtnLayout.isSelected());
                break;
            case R.id.new_goods_multiple_tv:
                //如果已经选择了这个选项，直接返回
                if (sortType == 1) {
                    return;
                }
                qualityMode = "Onequality";
                qualityId = 0;
                sortType = 1;
                break;
            case R.id.new_goods_pic_click_layout:
                //由倒序变成升序或者升序变成倒序
                if (sortType == 2 || sortType == 4) {
                    //点击后 变成相反的排序方式
                    if (sortOrder.equals("Descending")) {
                        sortOrder = "Ascending";
                    } else {
                        sortOrder = "Descending";
                    }
                }
                qualityMode = "Onequality";
                qualityId = 0;
                int iconId;
                if (sortOrder.equals("Descending")) {
                    sortType = 4;
                    iconId = R.mipmap.price_px_mr3;
                } else {
                    sortType = 2;
                    iconId = R.mipmap.price_px_mr2;
                }

                Drawable drawable = activity.getResources().getDrawable(iconId);
                newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        drawable, null);

                break;
            case R.id.new_goods_quality_layout:
                // Works like the price toggle. The first click from another tab keeps
                // "Onequality", which the other tabs set, so it shows the down icon and hides the
                // list. The second click switches to "Towquality", showing the up icon and the
                // list.
                if (sortType == 5) {
                    if (qualityMode.equals("Onequality")) {
                        qualityMode = "Towquality";
                    } else {
                        qualityMode = "Onequality";
                    }
                }

                sortType = 5;
                int upAndDownId;
                if (qualityMode.equals("Onequality")) {
                    upAndDownId = R.mipmap.backdown;

                    supplier_list_business.setVisibility(View.GONE);
                } else {
                    upAndDownId = R.mipmap.backup;
                    supplier_list_business.setVisibility(View.VISIBLE);

                }

                Drawable upAndDown = activity.getResources().getDrawable(upAndDownId);
                newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        upAndDown, null);
                DebugLog.logError("gdsdgsgdsd", qualityId);
                break;
            case R.id.new_goods_sell_tv:
                //如果已经选择了这个选项，直接返回
                if (sortType == 3) {
                    return;
                }
                qualityMode = "Onequality";
                qualityId = 0;
                sortType = 3;
                break;
        }
        //切换图标按钮后的布局
        if (newGoodsBtnLayout.isSelected()) {

            newGoodsBtnTv.setText("小图");

            columnCount = 2;
            newGoodsGridView.setNumColumns(columnCount);
            if ("categoryName".equals(kindIfBrand)) {

                goodsAdapter = new PresellGoodsAdapter(activity, R.layout.new_goods_presell_gridview_item, columnCount, goodsListBeans);
            } else {
                goodsAdapter = new PresellGoodsAdapter(activity, R.layout.new_goods_presell_gridview_item, columnCount, goods, kindIfBrand, filterType);
            }
        } else {
            newGoodsBtnTv.setText("大图");

            columnCount = 1;
            newGoodsGridView.setNumColumns(columnCount);
            if ("categoryName".equals(kindIfBrand)) {
                goodsAdapter = new PresellGoodsAdapter(activity, R.layout.new_gridview_item_listgoods, columnCount, goodsListBeans);

            } else {
                goodsAdapter = new PresellGoodsAdapter(activity, R.layout.new_gridview_item_listgoods, columnCount, goods, kindIfBrand, filterType);
            }

        }
        newGoodsGridView.setAdapter(goodsAdapter);
        // Returns the price icon to its neutral drawable unless the price tab or the layout toggle
        // was the one clicked.
        if ((view.getId() != R.id.new_goods_pic_click_layout) && (view.getId() != R.id.new_goods_btn_layout)) {
            Drawable drawables = activity.getResources().getDrawable(R.mipmap.price_px_mr1);
            newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    drawables, null);
        }
        // Likewise resets the quality icon and hides the supplier list, unless the quality tab or
        // the layout toggle was clicked.
        if ((view.getId() != R.id.new_goods_quality_layout) && (view.getId() != R.id.new_goods_btn_layout)) {
            supplier_list_business.setVisibility(View.GONE);
            Drawable drawables = activity.getResources().getDrawable(R.mipmap.backchevron);
            newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    drawables, null);
        }
        //改变选项卡的选中状态
        if (view.getId() != R.id.new_goods_btn_layout) {
            for (int i = 0; i < tabViews.size(); i++) {
                View v = tabViews.get(i);
                v.setSelected(v == view);
            }
        }

        // Every path that reaches this point, the layout toggle included, reloads from the first
        // page.
        pageCount = 1;//pageCount重置

        if ("categoryName".equals(kindIfBrand)) {
            // Drops any extra filter parameters, so after a tab click loadGoodsList routes by
            // filterType again.
            extraParams = null;
            goodsListBeans.clear();
            searchGoods(true, qualityId, false);


        } else {
            extraParams = null;
            goods.clear();
            loadGoodsList(true, qualityId, false);


        }
        DebugLog.logError("hrfdhfdfhdffh", sortType);
        DebugLog.logError("sdsdsdsdsdsfdsf", qualityId);
    }

    //点击事件
    public void onClick(View v) {

        // Dispatches by view id. The scanner opens only when
        // PermissionUtils.requestCameraPermission returns true.
        switch (v.getId()) {
            case R.id.clear_text_goods://扫描二维码
                if (PermissionUtils.requestCameraPermission(this)) {
                    Intent intent = new Intent(this, Scan_QR_CodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.goods_list_back://返回
                finish();
                break;
            case R.id.search_rl_goods:
                startActivity(new Intent(getApplication(), SearchActivity.class));
                break;
            case R.id.goods_list_chosetext:
                toggleDrawer();
                break;
        }

    }

    /*
* 切换晒选抽屉打开或者关闭状态
* */
    public void toggleDrawer() {

        // Opens the right drawer when it is closed and closes it otherwise; the locked mode set in
        // onCreate does not stop these calls.
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }

    }





    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /*
        预售EventBus
    * */
    public void onEvent(ClassifyEvent event) {
        String classifyName = event.name;
        qualityId = event.id;

        if ("categoryName".equals(kindIfBrand)) {
            pageCount = 1;
            goodsListBeans.clear();
            searchGoods(true, qualityId, false);
        } else {
            pageCount = 1;
            goods.clear();
            loadGoodsList(true, qualityId, false);
        }
        qualityMode = "Onequality";

        Drawable upAndDown = activity.getResources().getDrawable(R.mipmap.backdown);
        newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                upAndDown, null);
        DebugLog.logError("hdfdfgffgdfgdf", classifyName);
        DebugLog.logError("dssdsffsdsfdsdf", qualityId);
    }




    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial whose only entry is the first permission in PermissionConstants.PERMISSIONS is
        // ignored without any message.
        if (perms.size() == 1 && perms.get(0).equals(PermissionConstants.PERMISSIONS[0])) {
            return;
        }
        // Only the first denied permission is inspected. A permanent denial of camera or storage
        // shows a dialog that leads to the app settings, while an ordinary denial shows a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                //给出提示
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置相机权限");
                builder.setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置");
                //通过build()方法创建出该弹窗
                AppSettingsDialog appSettingsDialog = builder.build();
                //显示该弹窗
                appSettingsDialog.show();
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //给出提示
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置存储权限");
                builder.setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置");
                //通过build()方法创建出该弹窗
                AppSettingsDialog appSettingsDialog = builder.build();
                //显示该弹窗
                appSettingsDialog.show();
            }

        } else {
            if (perms.get(0).equals(Manifest.permission.CAMERA)) {
                ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");
            } else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
            }

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.logError("permiss", "onRequestPermissionsResult");
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    //从服务器加载商品列表
    public void loadGoodsList(final boolean useCacheFirst, long qualityId, final boolean clearTop) {

        kindId = getIntent().getStringExtra("Kind_Id");

        DebugLog.logError("dssdssdadsa", kindId);

        if (kindId == null) {
            kindId = "";
        }
        if (filterType == null) {
            filterType = "";
        }

        String url = null;
        Map<String, String> params = new HashMap<>();

        // pageCount and sortType go in first, so a key of the same name in extraParams overwrites
        // them when putAll runs.
        if (extraParams != null) {
            url = AppConfig.apiBaseUrl + "goods/v41/getClassitfyProductlist";
            params.put("pageCount", pageCount + "");
            params.put("sortType", sortType + "");

            if (extraParams != null) {
                params.putAll(extraParams);
            }
        } else if (!"userTicketId".equals(filterType) && !"actFullId".equals(filterType)) {
            // For example, filterType "brandId" with kindId "12" posts to getClassitfyProductlist
            // with brandId=12, pageCount and sortType; the brand routes send no qualityId.
            if ("categoryId".equals(filterType)) {
                // 二级菜单中选取
                url = AppConfig.apiBaseUrl + "esSearch/category";
                params.put("categoryId", kindId);
                params.put("pageCount", pageCount + "");
                params.put("sortType", sortType + "");
                params.put("qualityId", qualityId + "");
                // The category route is the only one that switches the adapter into wholesale
                // mode.
                goodsAdapter.enableWholesaleMode();
            } else if ("countryId".equals(filterType)) {
                // 原产地
                url = AppConfig.apiBaseUrl + "brandZone/getGoodsByCountryId";
                params.put("countryId", kindId);
                params.put("pageCount", pageCount + "");
                params.put("sortType", sortType + "");
                params.put("qualityId", qualityId + "");
            } else if ("brandId".equals(filterType)) {
                //品牌馆
                url = AppConfig.apiBaseUrl + "goods/v41/getClassitfyProductlist";
                params.put("brandId", kindId);
                params.put("pageCount", pageCount + "");
                params.put("sortType", sortType + "");
            } else if ("IfRecommend".equals(filterType)) {
                // With kindId "1" the request asks for recommended goods; with "2" or "3" it calls
                // the presell endpoint and passes kindId itself as supplyType.
                switch (kindId) {
                    case "1":
                        url = AppConfig.apiBaseUrl + "goods/v41/getClassitfyProductlist";
                        params.put("ifRecommend", "1");
                        break;
                    case "2":
                        url = AppConfig.apiBaseUrl + "goods/v41/getpresellProductlist";
                        params.put("supplyType", kindId);
                        break;
                    case "3":
                        url = AppConfig.apiBaseUrl + "goods/v41/getpresellProductlist";
                        params.put("supplyType", kindId);
                        break;
                }
                params.put("pageCount", pageCount + "");
                params.put("sortType", sortType + "");
                params.put("qualityId", qualityId + "");
            } else if ("brandName".equals(filterType)) {
                url = AppConfig.apiBaseUrl + "goods/getGoodsByBrandMess";
                params.put("brandNissen", kindId);
                params.put("pageCount", pageCount + "");
                params.put("sortType", sortType + "");
            }
        } else {
            //优惠券
            if ("userTicketId".equals(filterType)) {
                params.put("ticketId", kindId);
                url = AppConfig.apiBaseUrl + "ticket/getTicketAllGoods";
            } else {
                params.put("actFullId", kindId);
                url = AppConfig.apiBaseUrl + "ticket/v12/getTicketAllGoods";
            }
            params.put("pageCount", pageCount + "");
            params.put("sortType", sortType + "");
            params.put("qualityId", qualityId + "");
        }

        DebugLog.logError("qiso111111", url);
        DebugLog.logError("sdffsdfsdfsdfdsfds", pageCount);
        DebugLog.logError("sasddsaads", params);

        // The parameter map is handed to the request before the callback is attached.
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new GoodsListCallback(this, Goods.class, clearTop, useCacheFirst));
    }

    /**
     * Search mode always posts to esSearch/indexSearch, using the "Kind_Id" extra as searchContent
     * and also showing it in the search box. The local kindIfBrand is read fresh from the intent
     * and passed to SearchGoodsCallback.
     */
    public void searchGoods(final boolean useCacheFirst, long qualityId, final boolean clearTop) {
        String keyword = getIntent().getStringExtra("Kind_Id");
        String kindIfBrand = getIntent().getStringExtra("Kind_IfBrand");
        autoTextGoods.setText(keyword);

        DebugLog.logError("dssdssdadsa", keyword);

        Map<String, String> params = new HashMap<>();

        String url = AppConfig.apiBaseUrl + "esSearch/indexSearch";

        params.put("searchContent", keyword);
        params.put("pageCount", pageCount + "");
        params.put("sortType", sortType + "");
        params.put("qualityId", qualityId + "");
        DebugLog.logError("fgdsvsddsffds", params);
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new SearchGoodsCallback(this, activity, NewSeek.class, useCacheFirst, kindIfBrand));

    }

    /**
     * Inflates one row per brandList entry into supplier_list. Passing false to inflate leaves
     * attaching to addView, and rows already present are not removed, so each call appends.
     */
    public void addBrandSuppliers(NewSeek newSeek) {
        for (int i = 0; i < newSeek.brandList.size(); i++) {
            //1.加载供应商条目布局
            LinearLayout headerDiyViewLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.activity_list_goods_bake_item, supplier_list, false);
            //2.找控件
            MyImageView headerImv = (MyImageView) headerDiyViewLayout.findViewById(R.id.new_goods_list_MyImageView);
            TextView headerTvGoodsName = (TextView) headerDiyViewLayout.findViewById(R.id.new_goods_supplier);
            TextView headerTvGoodsPrice = (TextView) headerDiyViewLayout.findViewById(R.id.new_goods_supplier_authentication);


            //3.给控件显示的内容赋值
            NewSeek.BrandListBean brandListBean = newSeek.brandList.get(i);
            ImageLoaderApplication.getInstance().displayImage(headerImv, brandListBean.logoImg);
            headerTvGoodsName.setText(brandListBean.brandName);

            // A true approve shows "认证"; false shows "未认证".
            if (brandListBean.approve == true) {
                headerTvGoodsPrice.setText("认证");
            } else {
                headerTvGoodsPrice.setText("未认证");
            }

            //4.添加视图到父控件
            supplier_list.addView(headerDiyViewLayout);
            DebugLog.logError("gfgffdf", brandListBean.brandName);

            DebugLog.logError("dsadssddas", newSeek.brandList.size());
        }

    }

    /**
     * Same row building as addBrandSuppliers, but from companyList, using storeImg for the image
     * and companyName for the label.
     */
    public void addCompanySuppliers(NewSeek newSeek) {
        for (int i = 0; i < newSeek.companyList.size(); i++) {
            //1.加载供应商条目布局
            LinearLayout headerDiyViewLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_list_goods_bake_item, supplier_list, false);
            //2.找控件
            MyImageView headerImv = (MyImageView) headerDiyViewLayout.findViewById(R.id.new_goods_list_MyImageView);
            TextView headerTvGoodsName = (TextView) headerDiyViewLayout.findViewById(R.id.new_goods_supplier);
            TextView headerTvGoodsPrice = (TextView) headerDiyViewLayout.findViewById(R.id.new_goods_supplier_authentication);


            //3.给控件显示的内容赋值
            NewSeek.CompanyListBean companyListBean = newSeek.companyList.get(i);
            ImageLoaderApplication.getInstance().displayImage(headerImv, companyListBean.storeImg);
            headerTvGoodsName.setText(companyListBean.companyName);
            DebugLog.logError("dsadassdadsa", companyListBean.brandName);
            if (companyListBean.approve == true) {
                headerTvGoodsPrice.setText("认证");
            } else {
                headerTvGoodsPrice.setText("未认证");
            }

            //4.添加视图到父控件
            supplier_list.addView(headerDiyViewLayout);

        }


    }

    public void setupViews() {
        //设置下拉刷新
        newClassicFrameLayout.setPtrHandler(new PullToRefreshHandler(this));
        // The header is both the view shown and a UI handler, so it follows each stage of the
        // pull.
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        newClassicFrameLayout.setHeaderView(header);
        newClassicFrameLayout.addPtrUIHandler(header);
        /**
         * 延迟自动刷新
         */
        new Handler().postDelayed(new RefreshLayoutTask(this), 200);


        // Index 0 is the comprehensive tab, which matches the start value sortType 1.
        // Arrays.asList gives a fixed-size list.
        tabViews = Arrays.asList(newGoodsMultipleTv, goods_sellTv,
                newGoodsPicClickLayout, newGoodsQualityLayout);
        //综合按钮默认选中
        tabViews.get(0).setSelected(true);
        //图标按钮默认缩小
        newGoodsBtnLayout.setSelected(true);

    }

}
