package qiso.czc.fragment.home;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import api.ApiRequests;
import api.LoggedRequests;
import qiso.czc.activity.czc_version10.MainActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.BannerPagerAdapter;
import qiso.czc.adapter.CampaignAdapter;
import qiso.czc.adapter.GoodsGridAdapter;
import qiso.czc.adapter.HomeCategoryAdapter;
import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.adapter.SideslipAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.CenterLayoutManager;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.GridSpaceItemDecoration;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.SpaceItemDecoration;
import qiso.czc.customview.widget.AutoVerticalScrollHelper;
import qiso.czc.customview.widget.AutoVerticalScrollTextView;
import qiso.czc.customview.widget.ClickableViewPager;
import qiso.czc.customview.widget.CrossView;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.customview.widget.HomeAdDialog;
import qiso.czc.customview.widget.Home_todaylistview;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.PullToRefreshScrollView;
import qiso.czc.customview.widget.RoundImageView;
import qiso.czc.customview.widget.ScrollViewPager;
import qiso.czc.customview.widget.VersionDialog;
import qiso.czc.model.cn.Campaign_Act;
import qiso.czc.model.cn.Carousel_Advertising;
import qiso.czc.model.cn.Category;
import qiso.czc.model.cn.Goods;
import qiso.czc.model.cn.HomeCentreImg;
import qiso.czc.model.cn.HomeLiveData;
import qiso.czc.model.cn.HomeSeckillActivity;
import qiso.czc.model.cn.HomeTextViewEvent;
import qiso.czc.model.cn.Information_List;
import qiso.czc.model.cn.NewHomeSkill;
import qiso.czc.model.cn.Vsion;
import qiso.czc.model.cn.WholesaleBean;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ApkInstaller;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ChannelTheme;
import qiso.czc.utils.common.CustomPopupWindow;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LayoutUtils;
import qiso.czc.utils.common.LoaderHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;
import qiso.czc.utils.cn.download.DownloadListener;
import qiso.czc.utils.cn.download.NotificationHelper;
import qiso.czc.utils.cn.download.ProgressDialogHelper;
import qiso.czc.utils.cn.downloadUtils.service.DownloadProgressBroadcastReceiver;
import qiso.czc.utils.cn.downloadUtils.service.DownloadService;

public class NewHomeFragment extends BaseFragment implements DownloadListener {
    MyImageView floatImage, topImage;
    RelativeLayout topListLayout;
    private RelativeLayout topLayout;
    private RelativeLayout presellRelativeLayout;
    private RelativeLayout pindanRelativeLayout;
    public TextView switchingChannelText;
    int pageCount = 1;
    boolean loaded = false;
    boolean channelLoaded = false;
    boolean channelMode = false;
    public MyImageView shelteredImage;
    public MyImageView presellImage;
    public TextView meritText, shelteredText, shelteredDetailText, presellText, presellDetailText;
    public MyImageView informationImage;
    public RelativeLayout homeAllLayout;
    public LinearLayout pindanLayout,presaleLayout,secondLayout;
    LoadingDialogHelper imageCacheHelper = new LoadingDialogHelper();
    AutoVerticalScrollHelper autoScrollHelper;
    LoaderHelper loaderHelper;
    private List<View> bannerViews;
    private ImageView[] indicatorDots;
    LinearLayout bannerContainer;
    ArrayList<CharSequence> channelTitles = new ArrayList<>();
    List<ImageView> indicatorViews = new ArrayList<>();
    public RoundImageView  liveImage1, liveImage2, liveImage3,doubleTenthImage;
    ClickableViewPager bannerPager;
    ScrollViewPager homeViewPager;
    private BannerPagerAdapter bannerAdapter;
    public int mainChannelIndex;
    public String pendingChannelId, pendingChannelName;
    RecyclerView channelRecycler;
    DrawerLayout drawerLayout;
    FrameLayout sliderFrame;
    LinearLayout fragmentHomeContainer;
    public LinearLayout seckillActivityLayout;
    Handler mainHandler;
    HomeCategoryAdapter channelAdapter;
    AutoVerticalScrollTextView describeText;
    ViewGroup indicatorContainer;
    CrossView crossView;
    Custom_gridView recommendGrid;
    private Custom_gridView presaleGrid;
    private Custom_gridView pindanGrid;
    public LinearLayout informationLayout;
    public ViewGroup liveContainer;
    public MyImageView centreSupplierImage;
    public MyImageView takeSamplesImage;
    Home_todaylistview todayList;
    List<Goods> recommendGoods;
    private List<Goods> presaleGoods;
    private List<Goods> pindanGoods;
    GoodsGridAdapter goodsGridAdapter;
    CustomPopupWindow sortPopup;
    CampaignAdapter campaignAdapter;
    RecyclerView wholeRecycler;
    public List<Carousel_Advertising> bannerList;
    PullToRefreshScrollView refreshLayout;
    int scrollState = 0;
    int lastPosition;
    VersionDialog popupDialog;
    boolean dialogEnabled = true;
    String cppType, cppUrl;
    boolean hasFloatImage;
    boolean isRefreshing, flashRefreshing;
    int requestCount, recommendPage;
    List<Campaign_Act> campaignList;
    List<Category> categoryList;
    private RecyclerView seckillRecycler;
    private LinearLayout seckillLayout;
    LinearLayout wholeLayout;
    public List<Information_List> informationList;
    private List<NewHomeSkill> seckillSkills;
    public CountdownView seckillCountdown;
    public TextView seckillTitleText;
    public LinearLayout listLayout;
    public ImageView messageIcon;
    private List<NewHomeSkill> wholeSkills;
    SharedPreferences prefs;
    private View rootView;
    private boolean active = true;
    private DownloadProgressBroadcastReceiver downloadReceiver = null;
    private IntentFilter downloadFilter = null;
    private NotificationHelper notificationHelper = null;
    ProgressDialogHelper progressDialog = null;
    GlideImageLoader imageLoader;
    private Timer bannerTimer;
    public boolean bannerPaused = false;
    private Observer<Integer> systemMessageObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer count) {
            NewHomeFragment.this.scheduleRefresh();
        }
    };
    private Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            NewHomeFragment.this.scheduleRefresh();
        }
    };
    private View.OnKeyListener keyListener = new NewHomeKeyListener(this);

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainHandler = new Handler(Looper.getMainLooper());
        rootView = inflater.inflate(R.layout.new_fragment_home, container, false);
        registerDownloadReceiver();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        prefs = activity.getSharedPreferences("shareData", activity.MODE_PRIVATE);
        imageLoader = ImageLoaderApplication.getImageLoader();
        topListLayout = (RelativeLayout) rootView.findViewById(R.id.home_top_listRl);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.home_top);
        switchingChannelText = (TextView) rootView.findViewById(R.id.switching_the_channel);
        ChannelTheme theme = new ChannelTheme();
        theme.applyChannelBackground(topLayout, null);
        theme.applyChannelBackground(topListLayout, null);

        DebugLog.logError("dfdffdfg", prefs.getString("channelId", ""));
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawerlayout);
        indicatorContainer = (ViewGroup) rootView.findViewById(R.id.home_viewGroup);
        fragmentHomeContainer = (LinearLayout) rootView.findViewById(R.id.fragment_home_viewGroup);
        takeSamplesImage = (MyImageView) rootView.findViewById(R.id.take_samples_img);
        centreSupplierImage = (MyImageView) rootView.findViewById(R.id.home_centre_gys);
        doubleTenthImage = (RoundImageView) rootView.findViewById(R.id.doubleTenthActivityIm);
        liveImage1 = (RoundImageView) rootView.findViewById(R.id.fragmentLiveImageView1);
        liveImage2 = (RoundImageView) rootView.findViewById(R.id.fragmentLiveImageView2);
        liveImage3 = (RoundImageView) rootView.findViewById(R.id.fragmentLiveImageView3);
        liveContainer = (ViewGroup) rootView.findViewById(R.id.fragmentHomeLiveId);
        bannerContainer = (LinearLayout) rootView.findViewById(R.id.home_viewpager);
        seckillActivityLayout = (LinearLayout) rootView.findViewById(R.id.seckillActivityLinearLayout);
        homeViewPager = (ScrollViewPager) rootView.findViewById(R.id.fragment_home_viewPager);
        homeViewPager.setOffscreenPageLimit(3);
        describeText = (AutoVerticalScrollTextView) rootView.findViewById(R.id.home_fragment_describe);
        seckillLayout = (LinearLayout) rootView.findViewById(R.id.seckill_Layout);
        wholeLayout = (LinearLayout) rootView.findViewById(R.id.whole_Layout);
        wholeLayout.setVisibility(View.GONE);
        seckillRecycler = (RecyclerView) rootView.findViewById(R.id.seckill_recycler_view);
        wholeRecycler = (RecyclerView) rootView.findViewById(R.id.whole_recycler_view);
        seckillRecycler.setFocusableInTouchMode(false);
        seckillRecycler.setNestedScrollingEnabled(false);
        seckillRecycler.addItemDecoration(new SpaceItemDecoration(true, DensityConverter.dip2px(activity, 10.0F)));
        wholeRecycler.setFocusableInTouchMode(false);
        wholeRecycler.setNestedScrollingEnabled(false);
        wholeRecycler.addItemDecoration(new GridSpaceItemDecoration(DensityConverter.dip2px(activity, 10.0F)));
        floatImage = (MyImageView) rootView.findViewById(R.id.home_float_img);
        channelRecycler = (RecyclerView) rootView.findViewById(R.id.home_top_list);
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        channelRecycler.setLayoutManager(centerLayoutManager);
        refreshLayout = (PullToRefreshScrollView) rootView.findViewById(R.id.home_pull_refresh_scrollview);
        refreshLayout.setScrollingWhileRefreshingEnabled(true);
        refreshLayout.setEnabled(true);
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        ScrollView scrollView = refreshLayout.getRefreshableView();
        scrollView.smoothScrollBy(0, 0);
        topImage = (MyImageView) rootView.findViewById(R.id.top_img);
        imageCacheHelper.show(activity);
        categoryList = new ArrayList<>();
        informationLayout = (LinearLayout) rootView.findViewById(R.id.hlb_home_information);
        crossView = (CrossView) rootView.findViewById(R.id.homeCrossView);
        homeAllLayout = (RelativeLayout) rootView.findViewById(R.id.homeAllFragment);
        seckillCountdown = (CountdownView) rootView.findViewById(R.id.countdownViewSeckill);
        meritText = (TextView) rootView.findViewById(R.id.merittv);
        seckillTitleText = (TextView) rootView.findViewById(R.id.countdownViewSeckillTitle);
        shelteredText = (TextView) rootView.findViewById(R.id.sheltered_tv);
        shelteredDetailText = (TextView) rootView.findViewById(R.id.sheltered_particulars_tv);
        presellText = (TextView) rootView.findViewById(R.id.presell_tv);
        presellDetailText = (TextView) rootView.findViewById(R.id.presell_particulars_tv);
        informationImage = (MyImageView) rootView.findViewById(R.id.home_information_imv);
        shelteredImage = (MyImageView) rootView.findViewById(R.id.sheltered_presell_iv);
        presellImage = (MyImageView) rootView.findViewById(R.id.presell_presell_iv);
        pindanLayout = (LinearLayout) rootView.findViewById(R.id.home_pindanLayout);
        presaleLayout = (LinearLayout) rootView.findViewById(R.id.home_presaleLayout);
        secondLayout = (LinearLayout) rootView.findViewById(R.id.home_secondLayout);
        informationList = new ArrayList<Information_List>();
        bannerList = new ArrayList<>();
        seckillSkills = new ArrayList<>();
        wholeSkills = new ArrayList<>();
        initContentViews();
        loadFlashViews();
        initTopViews();
        loadTicketList(1);
        loadChannels();
        loadSampleInfo();
        loadWholesaleGoods();
        loadInformationList();
        loadSeckillActivities();
        loadLiveData();

        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        scrollView.setOnTouchListener(new HomeScrollTouchListener(this));
        topImage.setOnClickListener(new TopImageClickListener(this, scrollView));
        floatImage.setOnClickListener(new FloatImageClickListener(this));

        LayoutUtils.applyStatusBarPadding(getActivity(), homeAllLayout);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterDownloadReceiver();
        if (bannerPager != null) {
            bannerPager = null;
            bannerAdapter = null;
            if (bannerTimer != null) {
                bannerTimer.cancel();
                bannerTimer = null;
            }
            if (loaderHelper != null) {
                loaderHelper.release();
                loaderHelper = null;
            }
        }
        active = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        registerObservers(false);
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(HomeTextViewEvent event) {
        DebugLog.logError("sddsdsadsasa22222", "2222222222");

        if (event != null) {
            String id = event.id;
            if (id.equals("mainChannelId")) {

                DebugLog.logError("sddsdsadsasa3333333", "3333333333");
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getCategoryId().equals(ImageLoaderApplication.getPreferences().getString("mainChannelId", ""))) {
                        mainChannelIndex = i;
                        break;
                    }
                }
                channelRecycler.smoothScrollToPosition(mainChannelIndex);
                ((MainActivity) activity).refreshHomeFragment();
                channelAdapter.refresh();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBannerTimer();
        MobclickAgent.onPageEnd("NewHomeFragment");
        DebugLog.logError("qisos", "ShowViewPager  hometime___stoppp");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerTimer == null) {
            if (bannerPager != null && bannerAdapter != null&&!bannerPaused) {
                startBannerTimer();
                DebugLog.logError("qisos", "ShowViewPager  hometime");
            }
        }
        MobclickAgent.onPageStart("NewHomeFragment");
        scheduleRefresh();//显示消息未读数
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        messageIcon = (ImageView) view.findViewById(R.id.new_message_icon);
        registerObservers(true);
    }

    public void loadLiveData() {
        LoggedRequests.getRequestSimple("live/getindexseat", new HomeLiveCallback(this, activity, HomeLiveData.class), HomeLiveData.class);

    }

    public void loadHomeCategories() {
        String url = AppConfig.apiBaseUrl + "goods/gethomepageCatagory";

        c.b.a.a_2.b(url).a(new HomeCategoriesCallback(this));
    }

    private void loadChannels() {
        String url = AppConfig.apiBaseUrl + "channel/getChannels";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", prefs.getString("userId", ""));
        c.b.a.e.g builder = c.b.a.a_2.c(url);
        builder.a(params);
        ((c.b.a.e.j) builder).a(new CategoryLoadCallback(this, activity, Category.class));
    }

    /**
     * 初始化顶部栏
     */
    private void initTopViews() {
        ImageView messageBtn = (ImageView) rootView.findViewById(R.id.home_message_btn);
        ImageView scanIcon = (ImageView) rootView.findViewById(R.id.home_search_scan_icon);
        LinearLayout searchCameraLayout = (LinearLayout) rootView.findViewById(R.id.searchCameraLayout);
        RelativeLayout searchLayout = (RelativeLayout) rootView.findViewById(R.id.home_search_layout);
        sliderFrame = (FrameLayout) rootView.findViewById(R.id.home_slider_fl);
        LinearLayout channelLayout = (LinearLayout) rootView.findViewById(R.id.channelLayout);
        searchLayout.setFocusable(true);
        ImageLoaderApplication.getPreferences().getString("channelId", "");
        messageBtn.setOnClickListener(new MessageClickListener(this));
        channelLayout.setOnClickListener(new ChannelClickListener(this));
        scanIcon.setOnClickListener(new ScanIconClickListener(this));
        searchCameraLayout.setOnClickListener(new SearchCameraClickListener(this));
        searchLayout.setOnClickListener(new SearchLayoutClickListener(this));
        crossView.setOnClickListener(new CrossViewClickListener(this));
    }


    /**
     * 初始化内容区
     */
    private void initContentViews() {
        TextView adsTextView = (TextView) rootView.findViewById(R.id.home_activity_area_tv);
        TextView textView1 = (TextView) rootView.findViewById(R.id.home_recommend_text);
        TextView textView2 = (TextView) rootView.findViewById(R.id.home_presale_text);
        TextView textView3 = (TextView) rootView.findViewById(R.id.home_pindan_text);
        adsTextView.getPaint().setFakeBoldText(true);
        textView1.getPaint().setFakeBoldText(true);
        textView2.getPaint().setFakeBoldText(true);
        textView3.getPaint().setFakeBoldText(true);
        todayList = (Home_todaylistview) rootView.findViewById(R.id.home_todayeTheme_listview);
        recommendGrid = (Custom_gridView) rootView.findViewById(R.id.home_gridview_recommendTheme);
        presaleGrid = (Custom_gridView) rootView.findViewById(R.id.home_gridview_preshaleThem);
        pindanGrid = (Custom_gridView) rootView.findViewById(R.id.home_gridview_pindanTheme);

        presellRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.presell_layout);
        pindanRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.pindan_layout);
        listLayout = (LinearLayout) rootView.findViewById(R.id.listlayout);

        todayList.setFocusable(false);
        recommendGrid.setFocusable(false);
        presaleGrid.setFocusable(false);
        pindanGrid.setFocusable(false);

        recommendGoods = new ArrayList<Goods>();
        presaleGoods = new ArrayList<Goods>();
        pindanGoods = new ArrayList<Goods>();
        campaignList = new ArrayList<Campaign_Act>();
        loadTodayActivities();
        loadHomeCategories();
        DebugLog.logError("sddsddnkdflkadsfg", prefs.getString("RegistrationID", ""));
        DebugLog.logError("sddsddnkdflkadsfgqw", prefs.getString("userId", ""));
        DebugLog.logError("sddsddnkdflkadsfgqwqw", prefs.getString("channelId", ""));
        loadRecommendGoods("Down");
    }


    public void switchToChannelMode() {
        if (!channelMode) {
            channelMode = true;
            showSortPopup();
            crossView.show();
            channelRecycler.setVisibility(View.GONE);
            switchingChannelText.setVisibility(View.VISIBLE);
            DebugLog.logError("saddsasds", "asddsdasdds1111111");
        }
    }

    private CustomPopupWindow.Builder popupBuilder;

    public void showSortPopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_sort, null);
        RecyclerView sortRecyclerView = (RecyclerView) contentView.findViewById(R.id.sortRecyclerView);
        sortRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        sortRecyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        BaseRecyclerAdapter<Category> typeAdapter = new SideslipAdapter(getActivity(), R.layout.activity_czc__sideslip_item, categoryList);
        sortRecyclerView.setAdapter(typeAdapter);
        int popupHeight = ScreenMetrics.getScreenHeight(getActivity()) - ScreenMetrics.getStatusBarHeight(getActivity()) - DensityConverter.dip2px(getActivity(), 100.0F);

        popupBuilder = new CustomPopupWindow.Builder(getActivity());
        popupBuilder.setView(contentView);
        popupBuilder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        popupBuilder.setDimBackground(false);
        popupBuilder.setFocusable(false);
        CustomPopupWindow pw = popupBuilder.build();
        pw.showAsDropDown(channelRecycler);
        sortPopup = pw;
        typeAdapter.setOnItemClickListener(new ChannelSelectListener(this));
        sortPopup.getPopupWindow().setOnDismissListener(new HomeDismissListener(this));
    }


    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            position = position % bannerViews.size();
            for (int i = 0; i < bannerViews.size(); i++) {
                indicatorDots[position].setImageResource(R.drawable.circular_camera_red);// 图片选中状态
                if (position != i) {
                    indicatorDots[i].setImageResource(R.drawable.circular_camera_grey);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    public void startBannerTimer() {
            this.bannerTimer = new Timer();
            this.bannerTimer.schedule(new BannerTimerTask(this), 5000, 5000);
    }

    public void stopBannerTimer() {
        if (this.bannerTimer != null) {
            this.bannerTimer.cancel();
            this.bannerTimer = null;
        }
    }

    public void loadTodayActivities() {
        LinearLayout todayActivityLayout = (LinearLayout) rootView.findViewById(R.id.today_activityLayout);
        String url = AppConfig.apiBaseUrl + "activityManage/getActivityModle3";

        c.b.a.a_2.b(url).a(new CampaignCallback(this, Campaign_Act.class, todayActivityLayout));
    }

    public void loadFlashViews() {
        String url = AppConfig.apiBaseUrl + "activity/getEffflashview";
        DebugLog.logError("fdsfdfdfdfdsfdsffdsf", url);
        c.b.a.a_2.b(url).a(new CarouselCallback(this, Carousel_Advertising.class));
    }

    public void dismissPopup() {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.confirm();
        }
    }

    public void showDialog() {
        HomeAdDialog dialog = new HomeAdDialog(activity, true);
        dialog.setOnKeyListener(new HomeAdDialogKeyListener(this));
        dialog.setDialogListener(new NewHomeLiveCallback(this));
        dialog.show();
    }

    /**
     * 文章列表
     */
    public void loadInformationList() {
        String url = AppConfig.apiBaseUrl + "found/showInfos";
        DebugLog.logError("fdsfdfdfdfdsfdsffdsf", url);

        c.b.a.a_2.b(url).a(new NewHomeInfoCallback(this, activity, Information_List.class));
    }


    /**
     * 限时抢购
     */
    public void loadSeckillActivities() {
        String url1 = AppConfig.apiBaseUrl + "activityManage/getIndexActivity";
        c.b.a.a_2.b(url1).a(new SeckillCallback(this, HomeSeckillActivity.class));
    }

    void loadTicketList(int pageCount) {
        final String url = AppConfig.apiBaseUrl + "ticket/v41/getTicketCpp";
        DebugLog.logError("fdsfdfdfdfdsfdsffdsf", url);
        DebugLog.logError("fdsfdfdfdfdsfdsffdsf", url);

        c.b.a.a_2.b(url).a(new HomeFloatCallback(this, pageCount));
    }


    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadProgressBroadcastReceiver(this);
        downloadFilter = new IntentFilter("shopmobile.bbcjienew.download.receiver");
        getActivity().registerReceiver(downloadReceiver, downloadFilter);
        notificationHelper = NotificationHelper.getInstance(getActivity()); //状态栏通知管理类
        progressDialog = new ProgressDialogHelper(getActivity());
    }

    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            getActivity().unregisterReceiver(downloadReceiver);
        }
    }

    private void scheduleRefresh() {
        this.messageIcon.postDelayed(new NewHomeUnreadRunnable(this), 200L);
    }

    void setupBanner(List<Carousel_Advertising> banners) {
        bannerContainer.removeAllViews();
        bannerPager = new ClickableViewPager(activity);
        int screenWidth = ScreenMetrics.getScreenWidth(activity);
        int height = screenWidth * 160 / 375;
        bannerPager.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, height));
        bannerContainer.addView(bannerPager);
        if (bannerList.size() == 0) {
            Carousel_Advertising banner = new Carousel_Advertising();
            bannerList.add(banner);
            createBannerViews(bannerList);
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            //创建轮播广告的viewPage数据和手势指示数据
            createBannerViews(bannerList);
        }
        createIndicatorDots();
        bannerPager.setAdapter(bannerAdapter);
        //给ViewPager设置监听
        bannerPager.setOnPageChangeListener(new PageChangeListener());
        int item = Integer.MAX_VALUE / 2;
        bannerPager.setCurrentItem(item - item % bannerViews.size());
        if (bannerViews.size() > 1) {
            if (!bannerPaused) {
                //设置定时器自动滚动
                startBannerTimer();
            }

            DebugLog.logError("qisos", "ShowViewPager  1");
            bannerPager.setOnTouchListener(new HomeTouchListener(this));

        }
    }

    /**
     * 创建指示器点
     */
    private void createIndicatorDots() {
        indicatorDots = new ImageView[bannerViews.size()];
        indicatorContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginRight = DensityConverter.dip2px(getContext(), 5.0F);
        params.setMargins(0, 0, marginRight, 0);
        for (int i = 0; i < bannerViews.size(); i++) {
            ImageView imageElement = new ImageView(activity);
            imageElement.setLayoutParams(params);
            indicatorDots[i] = imageElement;
            if (i == 0) {
                indicatorDots[i].setImageResource(R.drawable.circular_camera_red);
            } else {
                indicatorDots[i].setImageResource(R.drawable.circular_camera_grey);
            }
            indicatorContainer.addView(indicatorDots[i]);
        }
    }

    public void loadBannerByType(boolean isShowDialog) {
        String url = AppConfig.apiBaseUrl + "supplier/getbannerByType";
        DebugLog.logError("fdsfdfdfdfdsfdsffdsf", "supplier/getbannerByType");
        c.b.a.e.g builder = c.b.a.a_2.c(url);
        builder.b("type", "1");
        ((c.b.a.e.j) builder).a(new CentreImageCallback(this, activity, HomeCentreImg.class, isShowDialog));
    }

    public void loadRecommendGoods(final String direction) {
        String url = AppConfig.apiBaseUrl + "esSearch/indexRecommend";
        Map<String, String> params = new HashMap<String, String>();
        params.put("sortType", "1");
        params.put("ifRecommend", "2");
        params.put("pageCount", "" + pageCount);
        DebugLog.logError("Hfhhffhfg", "" + pageCount);

        c.b.a.e.g builder = c.b.a.a_2.c(url);
        builder.a(params);
        ((c.b.a.e.j) builder).a(new HomeGoodsCallback(this, Goods.class,direction));

    }

    public void checkVersion(int pageCount) {
        fetchVersion(pageCount);
    }


    private void createBannerViews(List<Carousel_Advertising> list) {
        bannerViews = new ArrayList<View>();
        for (int i = 0; i < list.size(); i++) {
            MyImageView simpleDraweeView = new MyImageView(activity);
            ImageLoaderApplication.getImageLoader().loadUrl(simpleDraweeView, list.get(i).getFlashviewImg(), DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);
            bannerViews.add(simpleDraweeView);
        }
        //创建轮播广告的适配器
        bannerAdapter = new BannerPagerAdapter(bannerViews, list, activity);

    }

    final void loadWholesaleGoods() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("current", "0");
        params.put("categoryId", "");
        ApiRequests.postRequest("groupbuy/groupBuyList", params, new WholesaleCallback(this,activity, WholesaleBean.class), null);
    }

    /**
     * 加载样品信息
     */
    final void loadSampleInfo(){
        DebugLog.logError("fdsfdfdfdfdsfdsffdsf", "activityManage/sampleInfo");
        Map<String, String> params = new HashMap<String, String>();
        ApiRequests.postRequest("activityManage/sampleInfo", params, new NewHomeSkillCallback(this,activity, NewHomeSkill.class),null);
    }
    /**
     * Register or unregister observers.
     *
     * @param register register or unregister
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(systemMessageObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }

    /**
     * 重新从服务器获取数据刷新界面
     */
    public void reloadAll() {
        channelAdapter.notifyDataSetChanged();
        bannerContainer.removeAllViews();
        if(bannerPager!=null) {
            bannerPager.removeAllViews();
        }
        indicatorContainer.removeAllViews();
        informationList.clear();
        autoScrollHelper.stop();
        channelTitles.clear();
        loadInformationList();
        indicatorViews.clear();
        fragmentHomeContainer.removeAllViews();
        if (loaderHelper != null) {
            loaderHelper.release();
            loaderHelper = null;
        }

        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        loadHomeCategories();
        loadFlashViews();
        recommendGoods.clear();
        DebugLog.logError("DASassd", recommendGoods);
        pageCount = 1;
        loadRecommendGoods("Down");
        campaignList.clear();
        loadTodayActivities();
        loadWholesaleGoods();
        loadSampleInfo();
        ChannelTheme theme = new ChannelTheme();
        theme.applyChannelBackground(topLayout, null);
        theme.applyChannelBackground(topListLayout, null);
    }

    @Override
    public void onDownloadState(int state, int downloadState, int progress, String message, String url, String filePath, boolean isForceUpdate) {
        DebugLog.logError("TTTT", "forceDownload==" + isForceUpdate);
        if (state == 102) {
            notificationHelper.updateNotification(downloadState, progress, message, filePath);
            switch (downloadState) {
                case 4: {
                    progressDialog.show(isForceUpdate);
                    break;
                }
                case 5: {
                    progressDialog.setProgress(progress);
                    break;
                }
                case 6: {
                    progressDialog.dismiss();
                    DownloadService.stop();
                    ApkInstaller.install(getActivity(), filePath);
                    new Handler().postDelayed(new NewHomeFinishRunnable(this), 500L);
                    break;
                }
                case 7:
                    ToastHelper.showToast(message);
                    progressDialog.dismiss();
                    DownloadService.stop();
                    //强制升级，升级完成后退出
                    if (isForceUpdate) {
                        getActivity().finish();
                    }
                    break;
                case 8:
                    ToastHelper.showToast(message);
                    progressDialog.dismiss();
                    DownloadService.stop();
                    break;
                default:
                    break;
            }
        }
    }


    public void fetchVersion(final int tag) {
        String url = AppConfig.apiBaseUrl + "version/getVersion";
        Map<String, String> params = new HashMap<String, String>();
        params.put("systemType", "1");
        c.b.a.e.g builder = c.b.a.a_2.b(url);
        builder.a(params);
        ((c.b.a.e.h) builder).a(new VersionCheckCallback(this, Vsion.class, tag));
    }


}
