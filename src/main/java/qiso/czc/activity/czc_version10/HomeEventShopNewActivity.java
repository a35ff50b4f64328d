/*
 * Event shop screen. onCreate binds the views and reads activityId. It then requests the event
 * header from activityToday/showActivitiesTodayListTitle through CampaignActCallback, and loads
 * the goods with loadGoods. showHeadImage and showTitle set the header web view and the screen
 * title. Tab clicks come into clickPageViewTabs. A layout click rebuilds the grid with another
 * column count; any other tab changes sortType, updates the selected tab and reloads. sortType and
 * columnCount hold the state those methods share.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.Bind;
import butterknife.ButterKnife;
import qiso.czc.adapter.EventShopGoodsAdapter;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.model.cn.Campaign_Act;
import qiso.czc.model.cn.FactoryGoods;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ViewCountdown;
import api.ApiConfig;

/**
 * 活动专场（新版）：头部网页、标题、倒计时，按综合 / 销量 / 价格 / 品质排序的商品，大图和小图切换
 */
public class HomeEventShopNewActivity extends ActivityBase {
    @Bind(R.id.event_new_web)
    WebView headWebView;
    @Bind(R.id.dayTime)
    TextView dayTime;
    @Bind(R.id.hourTime)
    TextView hourTime;
    @Bind(R.id.minuteTime)
    TextView minuteTime;
    @Bind(R.id.secondTime)
    TextView secondTime;
    @Bind(R.id.event_new_tab_multiple)
    TextView multipleTab;
    @Bind(R.id.event_new_tab_sell)
    TextView sellTab;
    @Bind(R.id.event_new_tab_price)
    TextView priceTab;
    @Bind(R.id.event_new_tab_quality)
    TextView qualityTab;
    @Bind(R.id.event_new_tab_layout)
    TextView layoutTab;
    @Bind(R.id.event_new_grid)
    Custom_gridView gridView;

    /**
     * Read from the activityId extra and sent as activitiesId in both requests.
     */
    String activityId;
    String activitiesId;
    String activitiesType;
    ViewCountdown countdown;
    List<FactoryGoods> goodsList = new ArrayList<>();
    EventShopGoodsAdapter adapter;
    /**
     * Starts at 1 to match multipleTab being selected in onCreate.
     */
    int sortType = 1;
    /**
     * Either 2 or 1. It also chooses the item layout and is passed to the adapter.
     */
    int columnCount = 2;
    List<View> tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_event_shop_new);
        ButterKnife.bind(this);
        activityId = getIntent().getStringExtra("activityId");
        // layoutTab is left out, so the selection loop never marks it; it switches the layout and
        // does not sort.
        tabViews = Arrays.asList((View) multipleTab, sellTab, priceTab, qualityTab);
        multipleTab.setSelected(true);
        gridView.setOnItemClickListener(new HomeEventShopItemClickListener(this));
        Map<String, String> params = new HashMap<>();
        params.put("activitiesId", activityId);
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "activityToday/showActivitiesTodayListTitle");
        request.a(params);
        ((c.b.a.e.h) request).a(new CampaignActCallback(this, this, Campaign_Act.class));
        // The header and goods requests start one after the other without waiting, so their
        // responses may arrive in either order.
        loadGoods();
    }

    void loadGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("activitiesId", activityId);
        // Always page 1: every sort change reloads from the start, and this screen never asks for
        // a later page.
        params.put("pageCount", "1");
        params.put("sortType", "" + sortType);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "activityToday/v12/showActivitiesTodayGoodsList");
        request.a(params);
        ((c.b.a.e.j) request).a(new EventShopNewGoodsCallback(this, this, FactoryGoods.class));
    }

    /**
     * 头部网页（headUrl 为空时隐藏）
     */
    public void showHeadImage(String headUrl) {
        if (headUrl == null || headUrl.length() == 0) {
            headWebView.setVisibility(View.GONE);
        } else {
            // headUrl is used as a path appended to ApiConfig.baseUrl, not as a full URL.
            headWebView.loadUrl(ApiConfig.baseUrl + headUrl);
        }
    }

    public void showTitle(String title) {
        setTitle(title);
    }

    /**
     * 排序标签：综合 1、销量 3、价格 2 / 4 交替、品质 5；大图 / 小图切换列数
     */
    public void clickPageViewTabs(View view) {
        if (view == layoutTab) {
            // Toggles 2 → 1 → 2. The label follows: 2 columns shows "小图", 1 column shows "大图".
            columnCount = columnCount == 2 ? 1 : 2;
            layoutTab.setText(columnCount == 2 ? "小图" : "大图");
            gridView.setNumColumns(columnCount);
            // The adapter is rebuilt because the row layout depends on the column count. The same
            // goodsList is passed in, so switching layout makes no request.
            adapter = new EventShopGoodsAdapter(columnCount == 2 ? R.layout.gridview_item_homerecommend : R.layout.gridview_item_listgoods, columnCount, goodsList, "1");
            gridView.setAdapter(adapter);
            // Returning here keeps sortType and the tab selection unchanged.
            return;
        }
        if (view == multipleTab) {
            sortType = 1;
        } else if (view == sellTab) {
            sortType = 3;
        } else if (view == priceTab) {
            // Price alternates. From sortType 1, a tap gives 2, a second tap gives 4, and a third
            // gives 2 again, because any value other than 2 turns into 2.
            sortType = sortType == 2 ? 4 : 2;
        } else if (view == qualityTab) {
            sortType = 5;
        }
        for (View tab : tabViews) {
            tab.setSelected(tab == view);
        }
        // Reloads even when the tab was already selected; for example, tapping multipleTab twice
        // requests sortType 1 twice.
        loadGoods();
    }
}
