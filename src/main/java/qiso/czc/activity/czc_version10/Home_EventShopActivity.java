/*
 * Shows the shop page of one activity: a title, an optional web page, a grid of goods that tabs
 * can sort, and a supplier list. onCreate reads activityId from the intent and does all setup only
 * when it is present: tabs, the pull-to-refresh scroll view, the title request, the first page of
 * goods and a GoodsQualityLoader. clickPageViewTabs and onEvent(ClassifyEvent) change shared sort
 * state: sortType, sortOrder, qualityId, qualityDescending and columnCount. Both then reset
 * pageCount to 1, clear goods and call loadGoods again, whose reply goes to
 * EventShopGoodsCallback. The EventBus registration made in onCreate is removed in onDestroy.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.EventShopGoodsAdapter;
import qiso.czc.adapter.PullToRefreshBase;
import api.ApiConfig;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.customview.widget.Home_todaylistview;
import qiso.czc.customview.widget.PullToRefreshScrollView;
import qiso.czc.event.ClassifyEvent;
import qiso.czc.model.cn.Campaign_Act;
import qiso.czc.model.cn.FactoryGoods;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.GoodsQualityLoader;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ViewCountdown;

public class Home_EventShopActivity extends ActivityBase {
    @Bind(R.id.back_btn)
    ImageButton backBtn;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.btn_right)
    ImageButton btnRight;

    @Bind(R.id.btn_tx_right)
    Button btnTxRight;

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.dayTime)
    TextView dayTime;

    @Bind(R.id.hourTime)
    TextView hourTime;

    @Bind(R.id.minuteTime)
    TextView minuteTime;

    @Bind(R.id.secondTime)
    TextView secondTime;

    @Bind(R.id.time_Text)
    TextView timeText;

    @Bind(R.id.timeLyout)
    LinearLayout timeLyout;

    @Bind(R.id.Layout_ll)
    LinearLayout LayoutLl;

    @Bind(R.id.multiple_tv)
    TextView multipleTv;

    @Bind(R.id.sell_tv)
    TextView sellTv;

    @Bind(R.id.pic_tv)
    TextView picTv;

    @Bind(R.id.pic_click_layout)
    LinearLayout picClickLayout;

    @Bind(R.id.quality_tv)
    TextView qualityTv;

    @Bind(R.id.qualityLayout)
    RelativeLayout qualityLayout;

    @Bind(R.id.change_btn_tv)
    TextView changeBtnTv;

    @Bind(R.id.change_btn_layout)
    LinearLayout changeBtnLayout;

    @Bind(R.id.gridViewTabLayout)
    LinearLayout gridViewTabLayout;

    @Bind(R.id.gridView)
    Custom_gridView gridView;

    @Bind(R.id.qualityListView)
    Home_todaylistview qualityListView;

    @Bind(R.id.content_layout)
    LinearLayout contentLayout;

    @Bind(R.id.scrollView)
    PullToRefreshScrollView scrollView;

    @Bind(R.id.supplier_list_business)
    Home_todaylistview supplier_list_business;


    private String activityId;
    /**
     * Flipped by repeated taps on the quality tab, and set to true by onEvent.
     */
    public boolean qualityDescending;
    /**
     * Sent only when sortType is 5; onEvent sets it from the event's id.
     */
    public long qualityId=0;
    boolean flag=false;
    ViewCountdown goodsHelper;
    ArrayList<FactoryGoods> goods;
    /**
     * Holds the three mutually exclusive tabs. It stays null when activityId is missing, and
     * clickPageViewTabs then returns at once.
     */
    List<View> tabViews;

    /**
     * Starts at 1, and every sort or layout change resets it to 1 before reloading.
     */
    int pageCount=1;
    EventShopGoodsAdapter goodsAdapter;
    String sortLabel;
    String lastMessage;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home_event_shop);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        // A missing or empty extra leaves activityId as "". None of the setup below runs then, so
        // goods and tabViews stay null, and onEvent and clickPageViewTabs return without acting.
        if(getIntent().getStringExtra("activityId") == null
                || getIntent().getStringExtra("activityId").isEmpty())
        {
            activityId ="";
        }
        else
        {
            activityId = getIntent().getStringExtra("activityId");
            DebugLog.logError("SAdsadsadsda", activityId);

            // qualityLayout is not in this list. Its selected look is kept on qualityTv instead,
            // so tapping it deselects all three list entries.
            tabViews = Arrays.asList(
                    multipleTv,
                    sellTv,
                    picClickLayout
            );

            // The starting state matches the defaults: the first tab goes with sortType 1, and a
            // selected layout toggle goes with the 2-column branch of clickPageViewTabs.
            tabViews.get(0).setSelected(true);
            changeBtnLayout.setSelected(true);
            goods = new ArrayList<>();
            scrollView.setScrollingWhileRefreshingEnabled(true);
            scrollView.setEnabled(true);
            gridView.setHorizontalSpacing(10);
            gridView.setVerticalSpacing(10);
            // BOTH enables pulling down and pulling up on the scroll view.
            scrollView.setMode(PullToRefreshBase.Mode.BOTH);
            ScrollView listView = scrollView.getRefreshableView();
            listView.setVerticalFadingEdgeEnabled(false);
            // setOverScrollMode is available only from API 9, hence the version check.
            if(Build.VERSION.SDK_INT >= 9){
                listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            // The title request and the goods request are started one after the other without
            // waiting; each one has its own callback.
            loadTitle();
            //加载页面数据
            loadGoods("None", columnCount);
            new GoodsQualityLoader(activity,supplier_list_business).loadGoods();
            gridView.setOnItemClickListener(new EventShopGoodsClickListener(this));
            scrollView.setOnRefreshListener(new EventShopRefreshListener(this));

            listView.smoothScrollBy(0, 0);
            DebugLog.logError("dssdasdadsdsaasd","1111111111111111");
        }
    }


    //清除webview缓存,释放资源
    @Override
    protected void onDestroy() {
        // The WebView's cache and history are cleared before destroy, because the view must not be
        // used after destroy.
        if(webView != null){
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so EventBus stops delivering
        // ClassifyEvent to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /*title*/
    public void loadTitle(){
        // Sends only activitiesId; the reply is handed to EventShopActCallback with Campaign_Act
        // as the model class.
        String url = AppConfig.apiBaseUrl+"activityToday/showActivitiesTodayListTitle";
        Map<String, String> map = new HashMap<>();
        map.put("activitiesId", activityId);
        c.b.a.e.g request = c.b.a.a_2.b(url);
        request.a(map);
        ((c.b.a.e.h) request).a(new EventShopActCallback(this, activity, Campaign_Act.class));
    }
    /*点击排序*/
    private int sortType = 1;
    /**
     * Changed only by the price tab. It keeps its value while other tabs are used, so returning to
     * price resumes the last direction.
     */
    private String sortOrder = "Ascending";

    @SuppressLint("ClickableViewAccessibility")
    @OnClick({R.id.multiple_tv, R.id.sell_tv,R.id.pic_click_layout,R.id.qualityLayout,R.id.change_btn_layout})
    void clickPageViewTabs(View view){
        if(tabViews == null || goods == null){
            return;
        }
        // sortType codes used here: 1 for the multiple tab, 3 for sell, 2 for price ascending, 4
        // for price descending and 5 for quality. A tap on the already active tab 1 or 3 returns
        // without reloading.
        switch (view.getId()){
            case R.id.multiple_tv: {
                // The supplier list is hidden even when the early return below is taken.
                supplier_list_business.setVisibility(View.GONE);
                if(sortType==1){
                    return;
                }
                sortType = 1;
                break;
            }
            case R.id.sell_tv: {
                if(sortType==3){
                    return;
                }
                sortType = 3;
                break;
            }
            // A first tap keeps the stored direction, and a repeat tap flips it. Starting from
            // sortType 1 and "Ascending", a tap gives sortType 2 with icon mr2. Another tap sees
            // sortType 2, flips to "Descending" and gives 4 with icon mr3.
            case R.id.pic_click_layout: {
                if (sortType == 2 || sortType == 4) {
                    sortOrder = sortOrder.equals("Descending") ? "Ascending" : "Descending";
                }
                int resId;
                if (sortOrder.equals("Descending")) {
                    // 降序
                    sortType = 4;
                    resId = R.mipmap.price_px_mr3;
                } else {
                    // 升序
                    sortType = 2;
                    resId = R.mipmap.price_px_mr2;
                }
                picTv.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, activity.getResources().getDrawable(resId), null);
                break;
            }
            // A first tap switches to sortType 5 with the down icon and qualityDescending true.
            // Later taps alternate. When qualityDescending is true, the supplier list is shown
            // with the up icon and the flag is cleared; otherwise the list is hidden and the down
            // icon returns.
            case R.id.qualityLayout: {
                if (sortType == 5) {
                    DebugLog.logError("dsadssdadsa",qualityDescending);
                    if(qualityDescending){
                        supplier_list_business.setVisibility(View.VISIBLE);
                        qualityDescending=false;
                        qualityTv.setSelected(true);
                        qualityTv.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, activity.getResources().getDrawable(R.mipmap.backup),
                                null);
                        // This break leaves only the if chain inside the case, so the goods are
                        // still reloaded below.
                        break;
                    }
                    supplier_list_business.setVisibility(View.GONE);
                    qualityTv.setSelected(true);
                    qualityTv.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, activity.getResources().getDrawable(R.mipmap.backdown),
                            null);
                    qualityDescending = true;
                } else {
                    qualityTv.setSelected(true);
                    qualityTv.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, activity.getResources().getDrawable(R.mipmap.backdown),
                            null);
                    sortType = 5;
                    qualityDescending =true;
                }
                break;
            }
            // Selected means 2 columns with the recommend item layout, unselected means 1 column
            // with the list item layout. Each switch builds a new adapter over the same goods
            // list.
            case R.id.change_btn_layout:{
                changeBtnLayout.setSelected(!changeBtnLayout.isSelected());
                if(changeBtnLayout.isSelected()){
                    changeBtnTv.setText("小图");
                    columnCount = 2;
                    gridView.setNumColumns(columnCount);
                    goodsAdapter = new EventShopGoodsAdapter(
                            R.layout.gridview_item_homerecommend, columnCount, goods,"1");
                }else{
                    changeBtnTv.setText("大图");
                    columnCount = 1;
                    gridView.setNumColumns(columnCount);

                    goodsAdapter = new EventShopGoodsAdapter(
                            R.layout.gridview_item_listgoods, columnCount, goods,"1");
                }
                gridView.setAdapter(goodsAdapter);
                break;
            }
        }
        // Taps other than price and the layout toggle put the price icon back to its neutral mr1
        // image.
        if (view.getId() != R.id.pic_click_layout && view.getId() != R.id.change_btn_layout) {
            picTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, activity.getResources().getDrawable(R.mipmap.price_px_mr1), null);
        }
        // Taps other than quality and the layout toggle hide the supplier list and reset the
        // quality tab's look.
        if (view.getId() != R.id.qualityLayout && view.getId() != R.id.change_btn_layout) {
            supplier_list_business.setVisibility(View.GONE);
            qualityTv.setSelected(false);
            qualityTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, activity.getResources().getDrawable(R.mipmap.backchevron), null);
        }
        // The layout toggle is not a sort tab, so it leaves tab selection as it is.
        if(view.getId()!= R.id.change_btn_layout){
            for (int i = 0; i < tabViews.size(); i++) {
                View pageView = tabViews.get(i);
                pageView.setSelected(pageView == view);
            }
        }
        // Every path that reaches this point reloads from the first page, including a layout
        // toggle with an unchanged sort.
        pageCount = 1;
        goods.clear();
        //调用数据
        loadGoods("None", columnCount);

    }

    /*网页加载*/
    public String webUrl="";
    /**
     * webUrl must not be null, since equals is called on it. "" hides the WebView. Otherwise
     * this.webUrl stores the path prefixed with AppConfig.apiBaseUrl, while the page that loads is
     * prefixed with ApiConfig.baseUrl.
     */
    public void loadWebPage(String webUrl) {
        Log.d("webView",webUrl);
        if(webUrl.equals("")){
            webView.setVisibility(View.GONE);
        }else {
            webView.setVisibility(View.VISIBLE);
            DebugLog.logError("dffddffddfdf", AppConfig.apiBaseUrl+webUrl);
            this.webUrl=AppConfig.apiBaseUrl+webUrl;
            final WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);// 支持JS
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);//将图片调整至合适手机屏幕
            settings.setLoadWithOverviewMode(true);
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
            // Network images stay blocked by this setting. EventShopWebViewClient receives this same
            // settings object.
            settings.setBlockNetworkImage(true);// 把图片加载放在最后来加载渲染.
            webView.setHorizontalScrollBarEnabled(false);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);// 开启本地DOM存储

            settings.setDatabaseEnabled(true);// 开启数据库缓存
            // 优先使用缓存，没有缓存时再请求网络
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            if(Build.VERSION.SDK_INT >= 21){
                // The method exists only from API 21.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//适配http和https不能混合加载的问题
            }

            final ProgressChromeClient progressChromeClient = new ProgressChromeClient();
            webView.setWebChromeClient(progressChromeClient);
            webView.setWebViewClient(new EventShopWebViewClient(this, settings));
            String url=ApiConfig.baseUrl+webUrl;
            webView.loadUrl(url);
        }
    }

    /**
     * Called by EventBus with a ClassifyEvent. It selects quality sorting for event.id, sets the
     * down icon, and reloads page 1 with hiddenFlag "Middle". Tab selection is left as it is.
     */
    public void onEvent(ClassifyEvent event) {
        if (goods == null) {
            return;
        }
        qualityTv.setEnabled(true);
        qualityTv.setCompoundDrawablesWithIntrinsicBounds(
                null, null, activity.getResources().getDrawable(R.mipmap.backdown), null);
        qualityDescending = true;
        qualityId = event.id;

        /*--请求参数--*/
        pageCount = 1;
        sortType = 5;
        goods.clear();
        //调用数据
        loadGoods("Middle", columnCount);
    }
    /**
     * Either 2 or 1; only the layout toggle in clickPageViewTabs changes it.
     */
    int columnCount = 2;
    /**
     * The request carries activitiesId, pageCount and sortType, plus qualityId only for sortType
     * 5. The result and hiddenFlag go to EventShopGoodsCallback.
     */
    public void loadGoods(final String hiddenFlag, int column) {
        DebugLog.logError("dsfdddfdfsfd",getIntent().getStringExtra("activityId"));
        DebugLog.logError("fasfaasafs",getIntent().getStringExtra("activityId"));
        String url = AppConfig.apiBaseUrl+"activityToday/v12/showActivitiesTodayGoodsList";
        Map<String, String> map = new HashMap<>();
        map.put("activitiesId", activityId);
        // Numbers are sent as text; for example, the third page with price descending sends
        // pageCount "3" and sortType "4".
        map.put("pageCount", ""+pageCount);
        map.put("sortType", ""+sortType);
        // With sortType 5 and qualityId 7, the map holds four entries, including qualityId "7".
        // Any other sortType sends three.
        if (sortType == 5) {
            //sortType为5时可以用的参数
            map.put("qualityId", ""+qualityId);
        }
        DebugLog.logError("DSAadssadasd",map);
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(map);
        ((c.b.a.e.j) request).a(new EventShopGoodsCallback(this, activity, FactoryGoods.class, hiddenFlag));
    }


    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * After about a second, on the UI thread, shows the fixed no-more-data text through
     * ToastHelper.
     */
    class LoadMoreTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // An interrupt is ignored. onPostExecute still ends the refresh and shows the
                // toast.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            scrollView.onRefreshComplete(); // 完成了该异步任务，结束下拉刷新
            String text="没有更多数据！";
            ToastHelper.showToast(Home_EventShopActivity.this.activity, text);
            super.onPostExecute(result);
        }
    }
}
