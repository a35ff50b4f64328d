/*
 * Shows a goods list in a pull-to-refresh grid whose request follows the selected sort tab, price
 * direction, quality filter and page number. onCreate binds the views, registers with EventBus,
 * puts the filter fragment into the right-hand drawer and builds the adapter over goodsList. It
 * then calls initViews, which schedules the first refresh. Tab clicks in clickPageViewTabs and
 * ClassifyEvent deliveries in onEvent change the shared sort and quality state, go back to page 1,
 * empty goodsList and call loadGoods. loadGoods sends the request and hands the response to
 * TakeGoodsListCallback. The column toggle switches between two-column and one-column item layouts
 * by replacing the adapter over the same list.
 */
package qiso.czc.activity.czc_version10;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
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

import qiso.czc.adapter.GoodsListAdapter;
import qiso.czc.adapter.PresellGoodsAdapter;
import qiso.czc.customview.widget.QualityPopup;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.event.ClassifyEvent;
import qiso.czc.fragment.home.PreselListRightFragment;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;

/**
 * 样品商品列表，支持排序、品质筛选和大小图切换
 */
public class TakeGoodsListActivity extends ActivityBase {
    //布局控件

    @Bind(R.id.take_goods_list_back)//返回键
            ImageButton takeGoodsListBack;
    @Bind(R.id.take_search_icon_goods)//搜索图标
            ImageView takeSearchIconGoods;
    @Bind(R.id.take_clear_text_goods)//清除填写的内容
            ImageView takeClearTextGoods;
    @Bind(R.id.take_autoText_goods)//搜索框
            TextView takeAutoTextGoods;
    @Bind(R.id.take_search_rl_goods)
    RelativeLayout takeSearchRlGoods;
    @Bind(R.id.take_list_chosetext)
    TextView takeListChosetext;
    @Bind(R.id.take_goods_toplayout)
    LinearLayout takeGoodsToplayout;  //上边的布局

    @Bind(R.id.take_goods_multiple_tv) //综合
            TextView takeGoodsMultipleTv;
    @Bind(R.id.take_goods_sell_tv)  //销售量
            TextView takeGoodsSellTv;
    @Bind(R.id.take_goods_pic_tv) //价格
            TextView takeGoodsPicTv;
    @Bind(R.id.take_goods_pic_click_layout) //价格
            LinearLayout takeGoodsPicClickLayout;

    @Bind(R.id.take_goods_btn_tvs) //列表显示按钮
            TextView takeGoodsBtnTvs;
    @Bind(R.id.take_goods_btn_layout) //列表显示按钮
            LinearLayout takeGoodsBtnLayout;

    @Bind(R.id.take_goods_gridViewTabLayout)//列表的导航
            LinearLayout takeGoodsGridViewTabLayout;

    @Bind(R.id.new_goods_gridView)
    GridView newGoodsGridView;

    @Bind(R.id.none_image)
            ImageView noneImage; //提示性图片

    @Bind(R.id.none_text)
            TextView noneText;   //提示性文字

    @Bind(R.id.new_classicFrameLayout)
    PtrClassicFrameLayout newClassicFrameLayout;//下拉刷新类


    @Bind(R.id.take_goods_quality_layout) //品质
            LinearLayout newGoodsQualityLayout;

    @Bind(R.id.take_goods_quality_tv) //品质
            TextView newGoodsQualityTv;

    @Bind(R.id.new_emptyView)  //无数据时
            ViewGroup emptyView;




    DrawerLayout drawerLayout;  //抽屉布局
    PreselListRightFragment rightFragment;  //右侧抽屉中的fragment

    /**
     * When non-null, loadGoods switches to the classify endpoint and merges these entries into the
     * request parameters.
     */
    Map<String, String> extraParams;

    //请求参数


    int pageIndex = 1;//当前页码
    /**
     * clickPageViewTabs uses this value to ignore a repeated tap on the active multiple or sales
     * tab, and to decide whether a price or quality tap flips direction.
     */
    public int sortType=1;  //排序类型：1综合 2价格升序 3销量 4价格降序 5品质
    /**
     * Flipped only when the price tab is tapped while price sorting is already active; it decides
     * between sortType 2 and 4.
     */
    private String sortOrder = "Ascending";  //价格排序方向
    int columnCount=2;   //列数，默认两列
    /**
     * Has two states, Onequality and Towquality, toggled by repeated taps on the quality tab;
     * Towquality shows the close icon and opens the quality popup. The multiple, sales and price
     * tabs reset it to Onequality.
     */
    private String qualityOrder = "Onequality";
    /**
     * The multiple, sales and price tabs write 0 here, and a ClassifyEvent writes the chosen id;
     * the value is sent as the qualityId request parameter.
     */
    long qualityId;  //品质
    /**
     * Built in initViews in the order multiple, sales, price, quality; clickPageViewTabs marks the
     * tapped view selected and clears the others.
     */
    List<View> tabViews;  //导航栏上的列表

    //请求参数结束

    GoodsListAdapter goodsAdapter;//商品列表适配器

    PresellGoodsAdapter listAdapter;

    public String keyword;

    /**
     * Every GoodsListAdapter this activity creates shares this one list, so clearing it empties
     * what the grid shows.
     */
    ArrayList<Goods> goodsList;
    /**
     * Rewritten on each loadGoods call with the endpoint used for that request.
     */
    String URL;  //接口服务器地址


    //点击筛选按钮时,打开或关闭右侧抽屉(5 即 Gravity.RIGHT)
    public void toggleDrawer() {
        // Opens the drawer if it is closed and closes it if it is open, so repeated taps
        // alternate.
        if (!drawerLayout.isDrawerOpen(5)) {
            drawerLayout.openDrawer(5);
        } else {
            drawerLayout.closeDrawer(5);
        }
    }

    /**
     * Must run after the views are bound in onCreate, since it uses the pull-to-refresh layout and
     * the tab views.
     */
    public void initViews() {
        newClassicFrameLayout.setPtrHandler(new TakeGoodsRefreshHandler(this));    //刷新
        // The same header object is set as the header view and also registered as a UI handler, so
        // it receives the layout's refresh-state callbacks.
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        newClassicFrameLayout.setHeaderView(header);
        newClassicFrameLayout.addPtrUIHandler(header); //刷新头部
        // Posted 200 ms later on a Handler created on the main thread, so it runs after onCreate
        // has finished building the adapter.
        new Handler().postDelayed(new TakeGoodsRefreshRunnable(this), 200);

        // Arrays.asList gives a fixed-size list; the order must match the tabs, because index 0 is
        // marked selected as the default multiple sort.
        tabViews = Arrays.asList(takeGoodsMultipleTv, takeGoodsSellTv, takeGoodsPicClickLayout, newGoodsQualityLayout);//筛选
        tabViews.get(0).setSelected(true); //综合
        // Selected means two-column mode, matching columnCount's initial value of 2.
        takeGoodsBtnLayout.setSelected(true);   //默认两列模式

    }


    //类别导航栏的点击事件

    @OnClick({R.id.take_goods_btn_layout, R.id.take_goods_multiple_tv, R.id.take_goods_pic_click_layout
            , R.id.take_goods_quality_layout, R.id.take_goods_sell_tv})
    void clickPageViewTabs(View v) {


        // Each case updates the sort state for the tapped view. The shared code after the switch
        // then resets the icons, selection and paging and reloads page 1.
        switch (v.getId()) {
            case R.id.take_goods_multiple_tv: {
                // A tap on the already active multiple tab returns before any reload; the sales
                // tab does the same when sortType is 3.
                if (sortType==1) {
                    return;
                }
                qualityOrder = "Onequality";   //恢复到默认
                qualityId=0;
                sortType=1;
                break;
            }
            case R.id.take_goods_sell_tv: {
                if (sortType==3) {
                    return;
                }

                qualityOrder = "Onequality";   //恢复到默认
                qualityId=0;
                sortType=3;

                break;
            }
            case R.id.take_goods_pic_click_layout: {
                // The first tap on price from another sort keeps the stored direction; only a
                // repeat tap while sorting by price flips it. Example: from sortType 1 with
                // Ascending stored, a tap gives sortType 2; the next tap flips to Descending and
                // gives sortType 4.
                if (sortType != 2 && sortType != 4) {
                } else {
                    if (sortOrder.equals("Descending")) {
                        sortOrder = "Ascending";
                    } else {
                        sortOrder = "Descending";
                    }
                }
                qualityOrder = "Onequality";   //恢复到默认
                qualityId=0;
                // The resolved direction picks both the sortType and the arrow icon on the price
                // label.
                if (sortOrder.equals("Descending")) {
                    Drawable img = context.getResources().getDrawable(R.mipmap.price_px_mr3);
                    sortType = 4;
                    takeGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

                } else {
                    Drawable img = context.getResources().getDrawable(R.mipmap.price_px_mr2);
                    sortType = 2;
                    takeGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                }
                break;
            }
            case R.id.take_goods_btn_layout: {
                // The selected state is toggled first and then read. Selected gives two columns,
                // the grid item layout and the label 小图; unselected gives one column, the list
                // item layout and 大图.
                takeGoodsBtnLayout.setSelected(!takeGoodsBtnLayout.isSelected());
                if (takeGoodsBtnLayout.isSelected()) {
                    takeGoodsBtnTvs.setText("小图");
                    columnCount=2;
                    newGoodsGridView.setNumColumns(columnCount);
                    // A new adapter over the same goodsList is created because the item layout and
                    // column count are fixed when the adapter is constructed.
                    goodsAdapter=new GoodsListAdapter(context,R.layout.take_goods_list_gridview_item,columnCount,goodsList);
                } else {

                    takeGoodsBtnTvs.setText("大图");
                    columnCount=1;
                    newGoodsGridView.setNumColumns(columnCount);
                    goodsAdapter=new GoodsListAdapter(context, R.layout.take_goods_list_listview_item,columnCount,goodsList);


                }
                // This case leaves the tab selection alone, but it still reaches the paging reset
                // and reload below.
                newGoodsGridView.setAdapter(goodsAdapter);
                break;
            }
            case R.id.take_goods_quality_layout: {
                // Only a repeat tap while already sorting by quality flips qualityOrder, and
                // qualityId is not reset, so a chosen quality stays in the request. Example:
                // coming from another tab qualityOrder is Onequality, so the first tap shows the
                // open chevron. A second tap flips it to Towquality, shows the close icon and
                // opens the popup, and a third tap flips it back.
                if(sortType==5){
                    if ( qualityOrder.equals("Onequality")) {
                        qualityOrder = "Towquality";
                    } else {
                        qualityOrder = "Onequality";
                    }
                }
                sortType=5;
                int p;
                if ( qualityOrder.equals("Onequality")) {
                    p = R.mipmap.chevron_open_icon_sel;
                } else {
                    p = R.mipmap.close_icon;
                    // This URL is a local variable, so the field used by loadGoods is unchanged;
                    // the popup is anchored under the tab bar.
                    String URL=AppConfig.apiBaseUrl+ "goodsQuality/getQualityList";
                    new QualityPopup(this,URL).show(takeGoodsGridViewTabLayout);
                }
                Drawable img = context.getResources().getDrawable(p);
                newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

                break;
            }
        }

        // The price arrow returns to its neutral icon for any tap except price or the column
        // toggle.
        if (v.getId() != R.id.take_goods_pic_click_layout&&v.getId()!=R.id.take_goods_btn_layout) {
            Drawable img = context.getResources().getDrawable(R.mipmap.price_px_mr1);
            takeGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }

        // The quality icon is reset the same way for any tap except quality or the column toggle.
        if (v.getId() != R.id.take_goods_quality_layout&&v.getId()!=R.id.take_goods_btn_layout) {
            Drawable img = context.getResources().getDrawable(R.mipmap.chevron_close_icon_nor);
            newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }

        // The column toggle is not one of the tab views, so selection is left unchanged for it.
        if (v.getId() != R.id.take_goods_btn_layout){
            for (int i = 0; i < tabViews.size(); i++) {
                View view = tabViews.get(i);
                view.setSelected(view == v);
            }
        }
        //请求列表数据


        pageIndex = 1;
        // Cleared before the request, so no items from the previous sort or layout remain when
        // loading restarts at page 1.
        goodsList.clear();

        // Passes the field qualityId, with isRefresh set to true.
        loadGoods(true, qualityId, false);

        DebugLog.logError("hrfdhfdfhdffh", sortType);
    }

    public void onClick(View v) {
        // Dispatches by view id: back finishes the activity, the search bar opens SearchActivity,
        // the filter label toggles the drawer, and any other id does nothing.
        switch (v.getId()) {
            //点击返回键
            case R.id.take_goods_list_back: {
                finish();
                break;
            }
            //点击跳寻搜索页面
            case R.id.take_search_rl_goods: {
                startActivity(new Intent(getApplication(), SearchActivity.class));
                break;
            }

            //点击筛选按钮
            case R.id.take_list_chosetext: {
                toggleDrawer();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the views are bound and configured below.
        setContentView(R.layout.activity_take_goods_list);
        //注册ButterKnife
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; onEvent receives ClassifyEvent posts only while
        // the activity is registered.
        EventBus.getDefault().register(this);   //注册Bus
        //设置空格
        newGoodsGridView.setHorizontalSpacing(10);
        //设置下空格
        newGoodsGridView.setVerticalSpacing(10);
        //隐藏gridview自带滚动条
        newGoodsGridView.setVerticalScrollBarEnabled(false);

        // The drawer and its home_slider frame are looked up by id directly instead of through
        // binding.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        FrameLayout flayout = (FrameLayout) drawerLayout.findViewById(R.id.home_slider);
        //实例化右边的抽屉框架
        rightFragment = new PreselListRightFragment();
        // The filter fragment reports its selections through TakeGoodsFilterListener and is added
        // into the drawer's home_slider frame.
        rightFragment.setOnFilterSelectedListener(new TakeGoodsFilterListener(this));
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.home_slider, rightFragment);
        transaction.commit();

        //设置宽度
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) flayout.getLayoutParams();
        // The drawer takes 80 percent of the screen width, and multiplying before dividing keeps
        // integer precision. For example, a 1080 px width gives 8640 / 10 = 864.
        params.width = 8 * ScreenMetrics.getScreenWidth(this) / 10;
        flayout.setLayoutParams(params);
        //打印关键字
        DebugLog.logError("fdhdffdfdfgfd", keyword);

        //初始化商品列表
        goodsList = new ArrayList<>();  //商品清单
        // columnCount still holds its initial 2 here, so the two-column grid item layout is
        // chosen; the one-column branch matches the toggle's other state.
        if(columnCount==2) {
            newGoodsGridView.setNumColumns(columnCount);
             goodsAdapter = new GoodsListAdapter(context, R.layout.take_goods_list_gridview_item, columnCount,goodsList);
        }else if(columnCount==1){
            newGoodsGridView.setNumColumns(columnCount);
            goodsAdapter = new GoodsListAdapter(context, R.layout.take_goods_list_listview_item, columnCount,goodsList);
        }


        newGoodsGridView.setAdapter(goodsAdapter);
        // The grid shows emptyView whenever the adapter has no items.
        newGoodsGridView.setEmptyView(emptyView);
        //初始化下拉刷新和导航栏
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);   //必须要解绑
    }

    /**
     * EventBus calls this for each posted ClassifyEvent while the activity is registered. It
     * applies the event's id as the quality filter and reloads page 1 without changing sortType.
     */
    public void onEvent(ClassifyEvent event) {
        String classify_name = event.name;
        qualityId = event.id;
        pageIndex = 1;
        goodsList.clear();
        loadGoods(true, qualityId, false);

        // Setting Towquality means the next quality-tab tap while sortType is 5 flips it back to
        // Onequality; the open chevron is shown here.
        qualityOrder = "Towquality";
        Drawable img = context.getResources().getDrawable(R.mipmap.chevron_open_icon_sel);
        newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        //打印类名
        DebugLog.logError("hdfdfgffgdfgdf", classify_name);
        DebugLog.logError("dssdsffsdsfdsdf", qualityId);
    }

    //请求从接口获取的商品集合

    public void loadGoods(final boolean isRefresh, long qualityId, boolean isShowDialog) {

         // This is the default endpoint, replaced below when extraParams is set.
         URL= AppConfig.apiBaseUrl + "sample/getSampleList";//新的商品列表的请求
        Map<String, String> params = new HashMap<>();

        // With extraParams, the classify endpoint is used and the extra entries are merged into
        // the request parameters.
        if (extraParams != null) {
            URL= AppConfig.apiBaseUrl + "goods/v41/getClassitfyProductlist";//新的商品列表的请求路径
            params.put("pageCount", pageIndex + "");
            params.put("sortType", sortType + "");
            if (extraParams != null) {
                params.putAll(extraParams);
            }
        }

        // These puts run after the merge, so they override any sortType, pageCount or qualityId
        // keys from extraParams. For example, an extra sortType of 9 is replaced by the current
        // sortType. pageIndex is sent under the name pageCount.
        params.put("sortType", sortType + "");
        params.put("pageCount", pageIndex + "");
        // The qualityId parameter is sent here, not the field of the same name.
        params.put("qualityId", qualityId + "");

        DebugLog.logError("qiso111111",URL);
        DebugLog.logError("sdffsdfsdfsdfdsfds",pageIndex);
        DebugLog.logError("sasddsaads",params);
        // The request is built from URL, given the parameters, and handed a TakeGoodsListCallback
        // carrying isRefresh for the response.
        c.b.a.e.g r = c.b.a.a_2.c(URL);
        r.a(params);

        ((c.b.a.e.j) r).a(new TakeGoodsListCallback(this, context, Goods.class, isRefresh));
    }

}
