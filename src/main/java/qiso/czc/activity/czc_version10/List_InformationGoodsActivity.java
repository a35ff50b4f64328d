/*
 * Shows one brand's goods, identified by the Kind_Id intent extra, and lets the user sort, filter
 * by quality, switch between list and grid, collect the brand and open its profile, store or chat.
 * onCreate binds the views and starts three requests whose callbacks receive this activity: the
 * collect status when logged in, the first goods page, and the brand info. switchTab and the
 * EventBus events change the shared fields pageIndex, sortType, sortOrder and qualityId, clear
 * goods and call loadGoods again, which reads those fields. Touches on the inner scroll view hide
 * popShopLayout and post a delayed message to ScrollHandler.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.model.GoodsChatDto;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.adapter.GoodsColumnAdapter;
import qiso.czc.customview.widget.BrandPopDialog;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.customview.widget.Home_todaylistview;
import qiso.czc.customview.widget.PullToRefreshScrollView;
import qiso.czc.event.ClassifyEvent;
import qiso.czc.event.StatusEvent;
import qiso.czc.im.chat.ChatHelper;
import qiso.czc.model.cn.BrandCorner_ListGoods;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.GoodsQualityLoader;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * Handles its own clicks: onClick dispatches on the view id, and several ids map to the same
 * switchTab call.
 */
public class List_InformationGoodsActivity extends ActivityBase implements View.OnClickListener {

	int scrollOffset = 0;
	int scrollMessageWhat = -9983761;
	int lastIndex = 0;
	private ImageButton scanButton;
	Intent intent;
	/**
	 * Holds the id of the last view passed to onClick; it is set before the switch runs.
	 */
	private int lastClickedId;
	private LinearLayout bottomLayout;
	public Home_todaylistview supplierList;
	/**
	 * Toggled by repeat taps on the quality tab. When true, the next repeat tap shows supplierList
	 * and clears the flag; when false, the tap hides the list and sets the flag again.
	 * ClassifyEvent also sets it to true.
	 */
	public boolean supplierListVisible;
	BrandPopDialog brandPopDialog;
	//导航滚动条的高度
	int scrollThreshold;
	TextView collectText;

	// 品牌商品
	PullToRefreshScrollView refreshScroll;
	LinearLayout popShopLayout;
	ScrollView scrollView;

	LinearLayout midLayout;
	RelativeLayout brandLayout;

	Custom_gridView goodsGrid;
	GoodsColumnAdapter goodsAdapter;
	/**
	 * Backing list for the grid. Each adapter built in switchTab is given this list, and it is
	 * cleared before every reload that starts a new sort or quality filter.
	 */
	ArrayList<Goods> goods;
	/**
	 * Sent as pageCount. Each tab that changes the sort resets it to 1, so a new sort always asks
	 * for the first page.
	 */
	int pageIndex = 1;
	private SharedPreferences prefs;
	/**
	 * Picks the endpoint in toggleCollect: true calls the uncollect URL, false calls the collect
	 * URL.
	 */
	boolean collected;
	private TextView priceTabText;
	private TextView priceTab;
	/**
	 * Brand info. While it is null, the profile, store and chat clicks show a busy toast instead
	 * of navigating.
	 */
	BrandCorner_ListGoods.Analysis brandAnalysis;
	/**
	 * Sort code sent with each goods request: 1 for overall, 3 for sales, 5 for quality, and 2 or
	 * 4 for price depending on sortOrder before the tap.
	 */
	private int sortType = 1;
	/**
	 * Price direction stored after the last price tap; onCreate starts it at Ascending. For
	 * example, the first tap sees Ascending, sends sortType 2 and stores Descending; the second
	 * tap sends 4 and stores Ascending again.
	 */
	private String sortOrder;
	int columnCount = 2;
	/**
	 * True after a price tap. The other sort tabs use it to restore the default price icon and
	 * reset sortOrder to Ascending, then clear it.
	 */
	private boolean priceClicked = false;

	Context context = this;
	/**
	 * Quality filter taken from ClassifyEvent. Zero means no filter, and loadGoods sends it only
	 * when it is above 0.
	 */
	public long qualityId=0;
	/**
	 * Receives the delayed scroll messages from ScrollTouchListener; onDestroy drops any that are
	 * still pending.
	 */
	Handler handler = new ScrollHandler(this);

	/**
	 * Requests the brand info for the Kind_Id extra and hands the result to BrandInfoCallback,
	 * along with this activity and the Analysis class to parse into. A missing extra is
	 * concatenated into the URL as the text null.
	 */
	public void loadBrandInfo() {

		String url = AppConfig.apiBaseUrl + "found/showBrandInfo?brandCompanyId=" + this.getIntent().getStringExtra("Kind_Id");
		c.b.a.a_2.c(url).a(new BrandInfoCallback(List_InformationGoodsActivity.this, context, BrandCorner_ListGoods.Analysis.class));
	}

	// 当前品牌 收藏
	public void toggleCollect() {

		// Builds the same three parameters as loadCollectStatus; only the URL depends on
		// collected. FavoriteToggleCallback handles the reply.
		Map<String, String> params = new HashMap<>();
		String url = collected ? AppConfig.apiBaseUrl + "usercollect/brandAndCompanyNoCollect"
				: AppConfig.apiBaseUrl + "usercollect/brandAndCompanyCollect";

		params.put("userId", prefs.getString("userId", ""));
		params.put("type", "2");
		params.put("contentId", this.getIntent().getStringExtra("Kind_Id"));

		// The request comes from the same call as in loadGoods, and the parameters are attached
		// before the callback is registered. The cast to j throws ClassCastException if the
		// returned object is not a j.
		c.b.a.e.g request = c.b.a.a_2.c(url);
		request.a(params);
		((c.b.a.e.j) request).a(new FavoriteToggleCallback(this, this.activity));
	}

	/**
	 * Asks whether the stored user has collected this brand. It is called from onCreate when
	 * userLoading is set, and again on each StatusEvent of type 4. InformationCollectCallback
	 * handles the reply.
	 */
	public void loadCollectStatus() {

		Map<String, String> params = new HashMap<>();
		String url = AppConfig.apiBaseUrl + "usercollect/brandAndCompanyCollectNY";

		params.put("userId", prefs.getString("userId", ""));
		params.put("type", "2");
		params.put("contentId", this.getIntent().getStringExtra("Kind_Id"));

		c.b.a.e.g request = c.b.a.a_2.b(url);
		request.a(params);
		((c.b.a.e.h) request).a(new InformationCollectCallback(this, this.activity));
	}

	// 页面初始化
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView comes first because every findViewById below looks up views in this
		// layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_information_goods);
		// 注册EventBus
		EventBus.getDefault().register(this);

		prefs = this.getSharedPreferences("shareData", Context.MODE_PRIVATE);
		// 底部浮动窗口

		popShopLayout = (LinearLayout) findViewById(R.id.pop_shopLayout);

		// 品牌商品
		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.list_goods_scrollview);
		// 上拉刷新头刷新
		refreshScroll.setScrollingWhileRefreshingEnabled(true);
		// 刷新引擎可用
		refreshScroll.setEnabled(true);
		//底部浮动条
		bottomLayout = (LinearLayout) findViewById(R.id.bontomLayout);

		// 头部模块
		supplierList = (Home_todaylistview) findViewById(R.id.supplier_list_business);

		collectText = (TextView) findViewById(R.id.collect_tv);
		// 品牌商品列表
		goodsGrid = (Custom_gridView) findViewById(R.id.list_goods_gridview_info);

		scrollView = refreshScroll.getRefreshableView();// 获取原滚动视图
		scrollView.setVerticalFadingEdgeEnabled(false);
		scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		priceTabText = (TextView) findViewById(R.id.information_tab3_text);
		priceTab = (TextView) findViewById(R.id.information_tab3);
		// setCompoundDrawables uses the drawable's own bounds, so setBounds must come first or the
		// icon has no size. The same drawable serves both price labels.
		Drawable drawable = this.getResources().getDrawable(R.mipmap.price_px_mr1);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
		priceTabText.setCompoundDrawables(null, null, drawable, null);// 设置右图标
		priceTab.setCompoundDrawables(null, null, drawable, null);// 设置右图标
		priceTabText.setCompoundDrawablePadding(8);
		priceTab.setCompoundDrawablePadding(8);

		new GoodsQualityLoader(activity, supplierList).loadGoods();

		// Must be set before any price tap, because switchTab calls equals on it.
		sortOrder = "Ascending";
		goods = new ArrayList<>();
		// The collect status is requested only when the stored userLoading flag is true.
		if (prefs.getBoolean("userLoading", false)) {
			loadCollectStatus();
		}

		// Loads the first page with the defaults: pageCount 1, sortType 1, and no qualityId
		// because qualityId is still 0.
		loadGoods("None");
		// 加载品牌信息
		loadBrandInfo();

		refreshScroll.setOnRefreshListener(new RefreshListener(this));

		scrollView.smoothScrollBy(0, 0);

		scrollView.setOnTouchListener(new ScrollTouchListener());

		midLayout = (LinearLayout) findViewById(R.id.information_mid_layout);
		brandLayout = (RelativeLayout) findViewById(R.id.brand_rl);

		((TextView) findViewById(R.id.entry_vender)).setOnClickListener(this);
		((TextView) findViewById(R.id.synopsis_rel)).setOnClickListener(this);
		// 聊天
		TextView text = (TextView) findViewById(R.id.service_message);
		text.setOnClickListener(this);
		// The chat entry shows only when userType is "1" in the preferences from
		// ImageLoaderApplication; otherwise it takes no space.
		if(ImageLoaderApplication.getPreferences().getString("userType", "").equals("1")){
			text.setVisibility(View.VISIBLE);
		}else{
			text.setVisibility(View.GONE);
		}
		scanButton = (ImageButton) findViewById(R.id.find_brand_scan);
        scanButton.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending scroll messages, which carry the scroll view, so none is handled after the
		// activity is destroyed. Unregistering from EventBus follows, so no more events arrive.
		handler.removeCallbacksAndMessages(null);
		//反注册EventBus
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus delivers StatusEvent posts here by the onEvent method name. A null event is
	 * ignored, and only type 4 triggers a new collect-status request.
	 */
	public void onEvent(StatusEvent event) {
		if (event == null) {
			return;
		}

		if (event.getType() == 4) {
			loadCollectStatus();
			Log.e("skfnk", "111111111");
		}
	}

	// 切换排序方式和显示方式
	public void switchTab(String name) {
		// Applies one tab tap, given the tab label. Sort labels change sortType, reset the page,
		// clear goods and reload, then restyle both copies of the tab bar. 列表 and 大图 only change
		// the grid layout.
		TextView text1 = (TextView) findViewById(R.id.information_tab1_text);
		TextView text2 = (TextView) findViewById(R.id.information_tab2_text);
		TextView goodsText1 = (TextView) findViewById(R.id.information_goods_chang_text1);
		TextView goodsText2 = (TextView) findViewById(R.id.information_goods_chang_text2);
		TextView text5 = (TextView) findViewById(R.id.information_tab5_text);
		TextView line1 = (TextView) findViewById(R.id.line1);
		TextView line2 = (TextView) findViewById(R.id.line2);
		TextView line3 = (TextView) findViewById(R.id.line3);
		TextView line5 = (TextView) findViewById(R.id.line5);
		TextView tab1 = (TextView) findViewById(R.id.information_tab1);
		TextView tab2 = (TextView) findViewById(R.id.information_tab2);
		TextView tab5 = (TextView) findViewById(R.id.information_tab5);
		TextView xianshi1 = (TextView) findViewById(R.id.chang_text1);

		TextView xianshi2 = (TextView) findViewById(R.id.chang_text2);
		TextView l1 = (TextView) findViewById(R.id.l1);
		TextView l2 = (TextView) findViewById(R.id.l2);
		TextView l3 = (TextView) findViewById(R.id.l3);
		TextView l5 = (TextView) findViewById(R.id.l5);
		// Tapping 综合 while it is already the sort (sortType 1) skips this block, so no reload
		// happens.
		if (name.equals("综合") && sortType != 1) {
			pageIndex = 1;
			sortType = 1;
			goods.clear();
			loadGoods("None");
			text1.setTextColor(getResources().getColor(R.color.color_FE3561));
			tab1.setTextColor(getResources().getColor(R.color.color_FE3561));
			text2.setTextColor(getResources().getColor(R.color.top_title));
			tab2.setTextColor(getResources().getColor(R.color.top_title));
			priceTabText.setTextColor(getResources().getColor(R.color.top_title));
			priceTab.setTextColor(getResources().getColor(R.color.top_title));
			line1.setVisibility(View.VISIBLE);
			l1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
			l2.setVisibility(View.GONE);
			l3.setVisibility(View.GONE);
			text5.setTextColor(getResources().getColor(R.color.top_title));
			tab5.setTextColor(getResources().getColor(R.color.top_title));
			line5.setVisibility(View.GONE);
			l5.setVisibility(View.GONE);
			// Leaving the price sort restores the neutral icon and sets sortOrder to Ascending, so
			// the next price tap starts at sortType 2 again.
			if (priceClicked) {
				Drawable drawable = this.getResources().getDrawable(R.mipmap.price_px_mr1);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
				priceTabText.setCompoundDrawables(null, null, drawable, null);// 设置右图标
				priceTabText.setCompoundDrawablePadding(8);
				priceTab.setCompoundDrawables(null, null, drawable, null);
				priceTab.setCompoundDrawablePadding(8);
				sortOrder = "Ascending";
				priceClicked = false;
			}
		}

		// Works like the overall branch, with sortType 3 and the sales label highlighted.
		if (name.equals("销量") && sortType != 3) {

			pageIndex = 1;
			sortType = 3;
			goods.clear();
			loadGoods("None");
			text2.setTextColor(getResources().getColor(R.color.color_FE3561));
			text1.setTextColor(getResources().getColor(R.color.top_title));
			priceTabText.setTextColor(getResources().getColor(R.color.top_title));
			line2.setVisibility(View.VISIBLE);
			line1.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);

			tab2.setTextColor(getResources().getColor(R.color.color_FE3561));
			tab1.setTextColor(getResources().getColor(R.color.top_title));
			priceTab.setTextColor(getResources().getColor(R.color.top_title));
			l2.setVisibility(View.VISIBLE);
			l1.setVisibility(View.GONE);
			l3.setVisibility(View.GONE);
			text5.setTextColor(getResources().getColor(R.color.top_title));
			tab5.setTextColor(getResources().getColor(R.color.top_title));
			line5.setVisibility(View.GONE);
			l5.setVisibility(View.GONE);
			if (priceClicked) {
				Drawable drawable = this.getResources().getDrawable(R.mipmap.price_px_mr1);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
				priceTabText.setCompoundDrawables(null, null, drawable, null);// 设置右图标
				priceTabText.setCompoundDrawablePadding(8);
				priceTab.setCompoundDrawables(null, null, drawable, null);
				priceTab.setCompoundDrawablePadding(8);

				sortOrder = "Ascending";
				priceClicked = false;
			}

		}
		// Every price tap reloads, even a repeat, because each tap flips the direction: Ascending
		// gives sortType 2 and icon mr2, Descending gives 4 and icon mr3.
		if (name.equals("价格")) {
			priceClicked = true;
			if (sortOrder.equals("Ascending")) {
				sortType = 2;
				sortOrder = "Descending";
				Drawable drawable = this.getResources().getDrawable(R.mipmap.price_px_mr2);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
				priceTabText.setCompoundDrawables(null, null, drawable, null);// 设置右图标
				priceTab.setCompoundDrawables(null, null, drawable, null);// 设置右图标

			} else if (sortOrder.equals("Descending")) {
				sortType = 4;
				sortOrder = "Ascending";
				Drawable drawable = this.getResources().getDrawable(R.mipmap.price_px_mr3);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
				priceTabText.setCompoundDrawables(null, null, drawable, null);// 设置右图标
				priceTab.setCompoundDrawables(null, null, drawable, null);// 设置右图标
			}
			// The page reset and list clear come before the request, so the new order starts on
			// page 1.
			pageIndex = 1;
			goods.clear();
			loadGoods("None");
			priceTabText.setTextColor(getResources().getColor(R.color.color_FE3561));
			text2.setTextColor(getResources().getColor(R.color.top_title));

			text1.setTextColor(getResources().getColor(R.color.top_title));
			line3.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);

			priceTabText.setCompoundDrawablePadding(8);

			priceTab.setTextColor(getResources().getColor(R.color.color_FE3561));
			tab2.setTextColor(getResources().getColor(R.color.top_title));

			tab1.setTextColor(getResources().getColor(R.color.top_title));
			l3.setVisibility(View.VISIBLE);
			l2.setVisibility(View.GONE);

			l1.setVisibility(View.GONE);
			priceTab.setCompoundDrawablePadding(8);

			text5.setTextColor(getResources().getColor(R.color.top_title));
			tab5.setTextColor(getResources().getColor(R.color.top_title));
			line5.setVisibility(View.GONE);
			l5.setVisibility(View.GONE);

		}
		// Every quality tap reloads, and repeat taps also toggle the supplierList panel.
		if (name.equals("品质")) {
			pageIndex = 1;
			// Taken before sortType is overwritten, because the next line sets it to 5 whatever it
			// was.
			boolean firstTap = sortType != 5;
			sortType = 5;
			goods.clear();
			loadGoods("None");
			text5.setTextColor(getResources().getColor(R.color.color_FE3561));
			tab5.setTextColor(getResources().getColor(R.color.color_FE3561));

			text1.setTextColor(getResources().getColor(R.color.top_title));
			tab1.setTextColor(getResources().getColor(R.color.top_title));
			text2.setTextColor(getResources().getColor(R.color.top_title));
			tab2.setTextColor(getResources().getColor(R.color.top_title));
			priceTabText.setTextColor(getResources().getColor(R.color.top_title));
			priceTab.setTextColor(getResources().getColor(R.color.top_title));
			line5.setVisibility(View.VISIBLE);
			l5.setVisibility(View.VISIBLE);

			line1.setVisibility(View.GONE);
			l1.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
			l2.setVisibility(View.GONE);
			l3.setVisibility(View.GONE);
			if (priceClicked) {
				Drawable drawable = this.getResources().getDrawable(R.mipmap.price_px_mr1);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
				priceTabText.setCompoundDrawables(null, null, drawable, null);// 设置右图标
				priceTabText.setCompoundDrawablePadding(8);
				priceTab.setCompoundDrawables(null, null, drawable, null);
				priceTab.setCompoundDrawablePadding(8);
				sortOrder = "Ascending";
				priceClicked = false;
			}

			// The first tap only arms the panel with the backdown icon and sets the flag to true.
			// The second tap shows the panel with the backup icon and clears the flag; the third
			// hides it and sets the flag again.
			if (firstTap) {
				text5.setSelected(true);
				Drawable drawableShou = activity.getResources().getDrawable(R.mipmap.backdown);
				// 右侧图标
				text5.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableShou, null);
				sortType = 5;
				supplierListVisible = true;
			} else {
				DebugLog.logError("dsadssdadsa", supplierListVisible);
				if (supplierListVisible) {
					supplierList.setVisibility(View.VISIBLE);
					supplierListVisible = false;
					text5.setSelected(true);
					Drawable drawableShou = activity.getResources().getDrawable(R.mipmap.backup);
					// 右侧图标
					text5.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableShou, null);
				} else {
					supplierList.setVisibility(View.GONE);
					text5.setSelected(true);
					Drawable drawableShou = activity.getResources().getDrawable(R.mipmap.backdown);
					// 右侧图标
					text5.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableShou, null);
					supplierListVisible = true;
				}
			}

		} else if (!name.equals("列表") && !name.equals("大图")) {
			// Reached for any label other than 品质, 列表 and 大图, including a sort label skipped above
			// because it was already current. It hides the panel and resets the quality icon and
			// selection.
			supplierList.setVisibility(View.GONE);
			Drawable drawableShou = activity.getResources().getDrawable(R.mipmap.backchevron);
			// 右侧图标
			text5.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableShou, null);
			tab5.setSelected(false);
			text5.setSelected(false);
		}

		// Switching layout builds a new adapter on the same goods list with the one-column item
		// layout; no request is made.
		if (name.equals("列表")) {
			columnCount = 1;
			goodsGrid.setNumColumns(columnCount);
			goodsAdapter = new GoodsColumnAdapter(context, R.layout.gridview_item_listgoods, columnCount, goods);
			goodsGrid.setAdapter(goodsAdapter);
			goodsText1.setVisibility(View.GONE);
			goodsText2.setVisibility(View.VISIBLE);
			xianshi1.setVisibility(View.GONE);
			xianshi2.setVisibility(View.VISIBLE);
		}
		if (name.equals("大图")) {
			columnCount = 2;
			goodsGrid.setNumColumns(columnCount);
			goodsAdapter = new GoodsColumnAdapter(context, R.layout.gridview_item_homerecommend, columnCount, goods);
			goodsGrid.setAdapter(goodsAdapter);
			goodsText1.setVisibility(View.VISIBLE);
			goodsText2.setVisibility(View.GONE);
			xianshi1.setVisibility(View.VISIBLE);
			xianshi2.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		lastClickedId = v.getId();
		switch (v.getId()) {
		case R.id.finder_brand_top_guideButton:
			finish();
			break;
		case R.id.synopsis_rel://品牌简介
			intent = new Intent();
			// The break inside the if leaves the switch, so the toast below shows only when brand
			// info has not arrived.
			if (brandAnalysis != null) {
				intent.setClass(List_InformationGoodsActivity.this, Company_ProfileActivity.class);
				intent.putExtra("Kind_IfBrand", "brandCompanyId");
				intent.putExtra("Kind_Id", getIntent().getStringExtra("Kind_Id"));
				startActivity(intent);
				break;
			}
			ToastHelper.showToast("系统繁忙,请稍后再试");
			break;
		case R.id.entry_vender://官方旗舰店
			intent = new Intent();
			if (brandAnalysis != null) {
				intent.setClass(activity, BusinessHomeActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("companyId", brandAnalysis.companyUserId);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			}
			ToastHelper.showToast("系统繁忙,请稍后再试");
			break;
		case R.id.find_brand_scan:
			brandPopDialog = new BrandPopDialog(activity);
			if (brandPopDialog.isPopShowing()) {
				brandPopDialog.hidePop();
			} else {
				brandPopDialog.showPop(scanButton);
			}
			break;
		case R.id.collect_tv:
			this.toggleCollect();
			break;
		// button
		case R.id.chang_text1:
			// Both copies of the tab bar map to the same labels, so a tap on either copy restyles
			// both through switchTab.
			this.switchTab("列表");
			break;
		case R.id.chang_text2:
			this.switchTab("大图");
			break;
		case R.id.information_goods_chang_text1:
			this.switchTab("列表");
			break;
		case R.id.information_goods_chang_text2:
			this.switchTab("大图");
			break;
		case R.id.layout1:
			this.switchTab("综合");
			break;
		case R.id.layout2:
			this.switchTab("销量");
			break;
		case R.id.layout3:
			this.switchTab("价格");
			break;
		case R.id.layout5:
			this.switchTab("品质");
			break;
		// second button
		case R.id.shop_layout1:
			this.switchTab("综合");
			break;
		case R.id.shop_layout2:
			this.switchTab("销量");
			break;
		case R.id.shop_layout3:
			this.switchTab("价格");
			break;
		case R.id.shop_layout5:
			this.switchTab("品质");
			break;
		case R.id.service_message:
			if (brandAnalysis == null) {
				ToastHelper.showToast("系统繁忙,请稍后再试");
				return;
			}
			GoodsChatDto goodsChatDto = new GoodsChatDto();
			goodsChatDto.userId = ImageLoaderApplication.getUid();
			goodsChatDto.supplierId = brandAnalysis.companyUserId;
			// The chat id is companyUserId with the kiso- prefix; for example, companyUserId 88
			// gives kiso-88.
			goodsChatDto.nimId="kiso-" + brandAnalysis.companyUserId;
			ChatHelper.startChat(this, goodsChatDto);
			break;
		}
	}

	/**
	 * Requests one page of this brand's goods using the current pageIndex, sortType and qualityId.
	 * goodsId is not sent; it is only passed on to InformationGoodsLoadCallback. For example, a
	 * second price tap with qualityId 7 sends pageCount 1, sortType 4 and qualityId 7.
	 */
	public void loadGoods(String goodsId) {
		this.goodsGrid.setVisibility(View.VISIBLE);
		Map params = new HashMap<>();
		String url = AppConfig.apiBaseUrl + "esSearch/brand";
		params.put("brandCompanyId", getIntent().getStringExtra("Kind_Id"));
		params.put("pageCount", pageIndex + "");
		params.put("sortType", sortType + "");
		// A qualityId of zero or below leaves the parameter out entirely.
		if(qualityId>0){
			params.put("qualityId", qualityId + "");
		}

		c.b.a.e.g request = c.b.a.a_2.c(url);
		request.a(params);
		((c.b.a.e.j) request)
				.a(new InformationGoodsLoadCallback(List_InformationGoodsActivity.this, activity,Goods.class, goodsId));
	}

	/**
	 * Applies a quality filter chosen from the panel. It re-enables both quality labels, resets
	 * the icon to backdown and the flag to true, so the next repeat quality tap reopens the panel.
	 * It then reloads with the new qualityId at the current pageIndex and sortType.
	 */
	public void onEvent(ClassifyEvent event) {
		TextView text5=(TextView)findViewById(R.id.information_tab5_text);
		TextView text15=(TextView)findViewById(R.id.information_tab5);
			text15.setEnabled(true);
			text5.setEnabled(true);
			Drawable drawableShou = activity.getResources().getDrawable(R.mipmap.backdown);
			// 右侧图标
			text5.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableShou, null);
			this.supplierListVisible=true;
			qualityId=event.id;
		goods.clear();
		this.loadGoods("None");

	}
	

	/**
	 * Watches raw touches on the inner ScrollView and returns false, so the view still handles its
	 * own scrolling.
	 */
	private class ScrollTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {

				case MotionEvent.ACTION_MOVE:

							// Offset of the scrolled content; while it is below the threshold, the
							// floating shop bar is hidden.
							int scrollY=v.getScrollY();
					DebugLog.logError("YYY",scrollThreshold + "--------");
							DebugLog.logError("YYY",scrollY + "--------滑动");
						// A threshold not above zero is replaced by 445, so the comparison below
						// always has a positive bound.
						if(scrollThreshold <= 0){
								scrollThreshold = 445;
							}
							if (scrollY <scrollThreshold){
								popShopLayout.setVisibility(View.GONE);
							}
					break;
				case MotionEvent.ACTION_UP:

					if(scrollThreshold <= 0){
								scrollThreshold = 445;
							}
					// Posts the view under scrollMessageWhat to ScrollHandler 20 ms after the
					// finger lifts; onDestroy removes the message if it is still pending.
					handler.sendMessageDelayed(handler.obtainMessage(scrollMessageWhat, v), 20); // send数据
					break;

			}

			return false;
		}
	}
}
