/*
 * Lets a user pick goods from a paged product list, keep a separate selected list of at most 100
 * entries, reorder or edit that list, and return it to the caller. start() passes any earlier
 * choice as "choseList". onCreate copies it into selectedGoods, builds the views, and creates a
 * GoodListPresenter, whose pages arrive in showGoodList and are cached in goodList. Tab one shows
 * goodList and tab two shows selectedGoods, both in the same goodRefreshView, while adapter
 * callbacks such as onSelect, onDelete and the sort methods edit selectedGoods. The bottom button
 * numbers the picks and finishes with result code 3.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.GoodSelectPopAdapter;
import qiso.czc.adapter.cn.live.ItemOffsetDecoration;
import qiso.czc.adapter.cn.live.LiveGoodSelectAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.customview.cn.nicedialog.NiceDialog;
import qiso.czc.customview.cn.nicedialog.ViewConvertListener;
import qiso.czc.customview.cn.nicedialog.NiceViewHolder;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.live.goods.GoodSelectCallback;
import qiso.czc.live.presenter.GoodListPresenter;
import qiso.czc.live.view.GoodListView;
import qiso.czc.model.cn.live.LiveGoodSelectBean;
import qiso.czc.model.cn.live.LiveGoodSelectPopViewItemBean;
import qiso.czc.model.cn.live.LiveProductDetailBean;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.CustomPopupWindow;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NumberUtils;
import qiso.czc.utils.common.Live.IntentGoodDetailUtils;
import qiso.czc.utils.common.ScreenUtils;

/**
 * One activity serves as presenter view, click handler, row callback target for
 * LiveGoodSelectAdapter, item click listener and pull-to-refresh listener, so every event path
 * ends up changing the fields below.
 */
public class LiveGoodSelectActivity extends ActivityBase implements GoodListView,View.OnClickListener,
        GoodSelectCallback, BaseRecyclerAdapter.OnItemClickListener, PullToRefreshRecyclerView.RefreshAndLoadMoreListener {

    /**
     * Parallel arrays: the popup loops use categoryTexts.length to index categoryTypes, so each
     * pair must keep the same length and order.
     */
    private static final String[] categoryTypes = {""};
    private static final String[] categoryTexts = {"现货"};
    /**
     * Sort popup entries pair each label with the type at the same index, for example index 1
     * pairs "价格" with "2".
     */
    private static final String[] sortTypes = {"1", "2", "3"};
    private static final String[] sortTexts = {"默认", "价格", "销量"};


    public RelativeLayout backRelativeLayout;
    private LinearLayout backLayout,backLinearLayout, threeLayout;
    private RelativeLayout backLayout2, threeLayoutOne,goodTypeLayout;
    EditText searchEdit;
    private TextView backLayout2Title1,backLayout2Title2,threeLayoutOneText, threeLayoutTwoText;
    private LinearLayout threeLayoutTwo,categoryLayout,sortLayout;
    private View threeLayoutOneLine;
    TextView goodTypeText,categoryText,sortText;
    public ImageView goodTypeImage;
    /**
     * Set to 1 in initView and to 2 by showGoodList once a page arrives; the selected-goods tab
     * refuses to open until it is 2.
     */
    public int listMode;
    /**
     * 1 is the all-goods tab, 2 the selected tab, 3 the category popup and 4 the sort popup;
     * updateTabStyle receives the old value to restore that control's look before a new one is
     * highlighted.
     */
    int currentTab = 1;

    PullToRefreshRecyclerView goodRefreshView;
    private RecyclerView sortRecyclerView;
    private GridLayoutManager sortLayoutManager;
    /**
     * Spacing decoration, present while the all-goods list is shown and removed for the selected
     * list so the two lists lay out differently.
     */
    private ItemOffsetDecoration headerAdapter;
    /**
     * Shared by the category and sort menus; built once in initSortView and refilled by
     * showPopupList on each opening.
     */
    CustomPopupWindow sortPopup;
    CustomPopupWindow goodTypePopup;
    LiveGoodSelectAdapter goodAdapter;
    GoodSelectPopAdapter popAdapter;
    GoodListPresenter presenter;
    /**
     * The user's picks in display and return order, each with item type 11; onSelect keeps the
     * size at most 100.
     */
    List<LiveGoodSelectBean> selectedGoods = new ArrayList<>();;
    /**
     * Every loaded page appended in order, so returning to tab one can rebuild the list without
     * asking the presenter again.
     */
    private List<LiveGoodSelectBean> goodList = new ArrayList<>();

    /**
     * Only valid after initSortView has assigned sortPopup.
     */
    private PopupWindow getSortPopupWindow(){
        return sortPopup.getPopupWindow();
    }
    private void initSortView(){
        // Inflated without a parent because the view becomes the popup's whole content.
        View popView = LayoutInflater.from(context).inflate(R.layout.view_merchandise_recycler_view,null);
        LinearLayout sortLayout = popView.findViewById(R.id.sortLayout);
        sortLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));

        sortRecyclerView = popView.findViewById(R.id.sortRecyclerView);
        // Two columns to start; showPopupList switches to three for categories and back to two for
        // sorting.
        sortLayoutManager = new GridLayoutManager(context, 2);
        sortRecyclerView.setLayoutManager(sortLayoutManager);
        List<LiveGoodSelectPopViewItemBean> popList = new ArrayList<>();
        // The adapter starts empty and is filled by showPopupList each time a menu opens.
        popAdapter = new GoodSelectPopAdapter(context,popList);
        sortRecyclerView.setAdapter(popAdapter);
        // 参数为上下文

        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(context);

//popupWindow显示内容
        builder.setView(popView);

//popupWindow大小
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

//popupWindow触摸事件处理
        builder.setTouchable(false);

//是否响应外部点击事件
        builder.setOutsideTouchable(true);

//是否响应返回键
        builder.setBackPressEnable(true);

        // build() comes after every builder setting so the popup is created with all of them.
        sortPopup = builder.build();
        // Item clicks, touches on the popup content, and dismissal are each handed to a helper
        // that holds this activity.
        popAdapter.setOnItemClickListener(new GoodSelectCategoryListener(this,popList));
        popView.setOnTouchListener(new TouchHideListener(this));
        getSortPopupWindow().setOnDismissListener( new PopupDismissListener(this));
    }

    /**
     * Runs from onCreate after setContentView, so every findViewById here resolves against
     * activity_live_good_select.
     */
    private void initView(){
        backLayout = findViewById(R.id.backLayout);
        backLinearLayout = findViewById(R.id.backLinearLayout);
        backRelativeLayout = findViewById(R.id.backRelativeLayout);
        threeLayout = findViewById(R.id.threeLayout);
        backLayout2 = findViewById(R.id.backLayout2);
        ImageView backBtn = findViewById(R.id.back_btn);
        ImageView backBtn2 = findViewById(R.id.back_btn2);
        searchEdit = findViewById(R.id.searchText);

        backLayout2Title1 = findViewById(R.id.backLayout2_title1);
        backLayout2Title2 = findViewById(R.id.backLayout2_title2);
        threeLayoutOne = findViewById(R.id.threeLayout_one);
        threeLayoutOneText = findViewById(R.id.threeLayout_one_text);
        threeLayoutOneLine = findViewById(R.id.threeLayout_one_line);
        threeLayoutTwo = findViewById(R.id.threeLayout_two);
        threeLayoutTwoText = findViewById(R.id.threeLayout_two_text);

        categoryLayout = findViewById(R.id.category_layout);
        categoryText = findViewById(R.id.category_text);
        sortLayout = findViewById(R.id.sort_layout);

        goodTypeLayout = findViewById(R.id.live_search_good_type_rl);
        sortText = findViewById(R.id.sort_text);
        goodTypeText = findViewById(R.id.live_search_good_type_tv);
        goodTypeImage = findViewById(R.id.live_search_good_type_iv);
        // Reset to 1 so tab two stays blocked until the first page of goods has been shown.
        listMode = 1;
        TextView buttText = findViewById(R.id.buttText);
        goodRefreshView = findViewById(R.id.pull_good_refreshView);
        // Starts with no rows; goodRefreshView later fills it through setData and addData.
        List<LiveGoodSelectBean> persons = new ArrayList<>();
        goodAdapter = new LiveGoodSelectAdapter(context,persons,this);
        goodRefreshView.setAdapter(goodAdapter,new LinearLayoutManager(context));
        goodAdapter.setOnItemClickListener(this);

        backBtn.setOnClickListener(this);
        backBtn2.setOnClickListener(this);
        backLayout2Title1.setOnClickListener(this);
        threeLayoutOne.setOnClickListener(this);
        threeLayoutTwo.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        goodTypeLayout.setOnClickListener(this);
        buttText.setOnClickListener(this);
        // Counts goods passed in through the intent, because onCreate filled selectedGoods before
        // this call; three preloaded goods show "已选择(3/100)". Every change to the selection
        // updates both labels together.
        threeLayoutTwoText.setText("已选择(" + selectedGoods.size() + "/100)");
        backLayout2Title2.setText("已选择(" + selectedGoods.size() + "/100)");
        goodRefreshView.setOnRefreshAndLoadMoreListener(this);
        // Shows the refreshing state as the screen opens, before any page has arrived.
        goodRefreshView.setRefreshing(true);
        // Added here because tab one is the starting tab; switching to tab two removes it and
        // switching back adds it again.
        headerAdapter = new ItemOffsetDecoration(context);
        goodRefreshView.getRecyclerView().addItemDecoration(headerAdapter);
        //回车搜索
        searchEdit.setOnEditorActionListener(new GoodSearchEditorListener(this));
    }

    /**
     * Reached through onDelete(int); the convert listener receives the row position so the dialog
     * can act on that row of the list.
     */
    private void showEditDialog(int position) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_edit_good_title)
                .setConvertListener(new GoodSubtitleConvertListener(this, position))
                .setDimAmount(0.3f)
                .setMargin(45)
                .show(getSupportFragmentManager());

    }

    /**
     * Returns the control identified by postion, normally the previous currentTab, to its resting
     * look; any other value changes nothing.
     */
    @SuppressLint("NewApi")
    final void updateTabStyle(int postion) {
        switch (postion) {
            case 1:
                threeLayoutOneText.setTextColor(Color.parseColor("#808080"));
                threeLayoutOneLine.setVisibility(View.INVISIBLE);
                break;
            case 2:
                threeLayoutTwoText.setTextColor(Color.parseColor("#808080"));
                break;
            case 3:
                // A label still equal to the placeholder "分类" means nothing was chosen, so it goes
                // grey; any other label keeps the red chosen style with the selected arrow.
                if ("分类".equals(categoryText.getText().toString().trim())) {
                    categoryText.setTextColor(Color.parseColor("#333333"));
                    Drawable nav_up=ImageLoaderApplication.getInstance().getDrawable(R.drawable.live_search_title_top);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    categoryText.setCompoundDrawables(null,null,nav_up,null);
                    categoryText.setBackgroundResource(R.drawable.live_search_background_f2f2f2);
                } else {
                    categoryText.setTextColor(Color.parseColor("#FD2840"));
                    Drawable nav_up=ImageLoaderApplication.getInstance().getDrawable(R.drawable.live_search_title_select_top);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    categoryText.setCompoundDrawables(null,null,nav_up,null);
                    categoryText.setBackgroundResource(R.drawable.live_search_background_fd2840);
                }
                // Drops the bottom-joined background that the category click set while the popup
                // was open.
                categoryLayout.setBackground(null);
                break;
            case 4:
                // Same rule as the category case, with "排序" as the placeholder text.
                if ("排序".equals(sortText.getText().toString().trim())) {
                    sortText.setTextColor(Color.parseColor("#333333"));
                    Drawable nav_up=ImageLoaderApplication.getInstance().getDrawable(R.drawable.live_search_title_top);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    sortText.setCompoundDrawables(null,null,nav_up,null);
                    sortText.setBackgroundResource(R.drawable.live_search_background_f2f2f2);
                } else {
                    sortText.setTextColor(Color.parseColor("#FD2840"));
                    Drawable nav_up=ImageLoaderApplication.getInstance().getDrawable(R.drawable.live_search_title_select_top);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    sortText.setCompoundDrawables(null,null,nav_up,null);
                    sortText.setBackgroundResource(R.drawable.live_search_background_fd2840);
                }
                sortLayout.setBackground(null);
                break;
        }
    }
    //隐藏键盘
    protected void hideKeyboard() {
        InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window has a decor view, in which case there is
        // no window token and nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            in.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        // Dispatch is by view id, so the same handler serves every control registered in initView.
        switch (v.getId()) {
            case R.id.back_btn:
            case R.id.back_btn2:
                hideKeyboard();
                this.finish();
                break;
            // Leaves the selected-tab header for the main header, then reuses the tab-one branch;
            // because currentTab is still 2 there, that branch also rebuilds the list from
            // goodList.
            case R.id.backLayout2_title1:
                backLayout.setVisibility(View.VISIBLE);
                backRelativeLayout.setVisibility(View.VISIBLE);
                threeLayout.setVisibility(View.VISIBLE);
                backLayout2.setVisibility(View.GONE);
                this.onClick(threeLayoutOne);
                break;
            case R.id.buttText: {
                // With nothing selected the toast shows and the activity stays open.
                if(selectedGoods.size() == 0){
                    ToastHelper.showToast("请选择商品");
                    return;
                }
                // Numbers the picks 1..n in their current list order, so [A, B, C] get sort values
                // 1, 2 and 3 before they are returned.
                int i = 0;
                for(LiveGoodSelectBean liveGoodSelectBean : selectedGoods){
                    liveGoodSelectBean.setSort(++i);
                }
                Intent setIntent = new Intent();
                // The cast relies on the list being an ArrayList, which is Serializable.
                setIntent.putExtra("selectGoods", (Serializable) selectedGoods);
                setResult(3, setIntent);
                this.finish();
                break;
            }
            case R.id.threeLayout_one:
                // Tapping the active tab does nothing.
                if (currentTab == 1) {
                    break;
                }
                updateTabStyle(currentTab);
                threeLayoutOneText.setTextColor(Color.parseColor("#FD2840"));
                threeLayoutOneLine.setVisibility(View.VISIBLE);
                // Only leaving tab two needs the list rebuilt, since the popups at 3 and 4 never
                // replace the rows.
                if(currentTab == 2) {
                    goodRefreshView.getRecyclerView().addItemDecoration(headerAdapter);
                    goodAdapter.clearData();
                    if(goodList.size() == 0){
                        goodRefreshView.setEmpty();
                    }else{
                        goodAdapter.addFooterView(null);
                    }
                    // Load more stays on only when more than 10 goods are cached; 8 cached goods
                    // give false.
                    goodRefreshView.addData(goodList,goodList.size() > 10);
                    DebugLog.logError("58pope",goodList.size()+"-==--=-");
                }
                currentTab = 1;
                break;
            case R.id.threeLayout_two:
                // Blocked until showGoodList has run at least once.
                if(listMode != 2){
                    break;
                }
                if (currentTab == 2) {
                    break;
                }
                updateTabStyle(currentTab);
                threeLayoutTwoText.setTextColor(Color.parseColor("#FD2840"));
                // Swaps the search header for the selected-goods header.
                backLayout.setVisibility(View.GONE);
                backRelativeLayout.setVisibility(View.GONE);
                threeLayout.setVisibility(View.GONE);
                backLayout2.setVisibility(View.VISIBLE);
                goodRefreshView.getRecyclerView().removeItemDecoration(headerAdapter);
                goodAdapter.clearData();
                if(selectedGoods.size() == 0){
                    goodRefreshView.setEmpty();
                }else{
                    goodAdapter.addFooterView(null);
                }
                // Load more is false because selectedGoods is held entirely here and has no
                // further pages.
                goodRefreshView.addData(selectedGoods,false);
                DebugLog.logError("58pope",selectedGoods.size()+"-==selectGoodList");
                currentTab = 2;
                break;
            case R.id.category_layout:
                // Restores whatever control was active, highlights category with the turned arrow,
                // then builds the menu from the parallel arrays and preselects the entry matching
                // the current label.
                updateTabStyle(currentTab);
                categoryLayout.setBackgroundResource(R.drawable.live_search_background_f2f2f2_bottom);
                categoryText.setTextColor(Color.parseColor("#FD2840"));
                Drawable nav_up=ImageLoaderApplication.getInstance().getDrawable(R.drawable.live_search_title_select_top_turn);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                categoryText.setCompoundDrawables(null,null,nav_up,null);
                categoryText.setBackground(null);
                currentTab = 3;
                List<LiveGoodSelectPopViewItemBean> popList = new ArrayList<>();

                for(int i=0;i<categoryTexts.length;++i){
                    LiveGoodSelectPopViewItemBean bean = new LiveGoodSelectPopViewItemBean();
                    bean.setTextStr(categoryTexts[i]);
                    bean.setType(categoryTypes[i]);
                    popList.add(bean);
                }
                showPopupList(popList,categoryText.getText().toString().trim());
                break;
            case R.id.sort_layout:
                // Same flow as the category branch, with the sort arrays and currentTab 4.
                updateTabStyle(currentTab);
                sortLayout.setBackgroundResource(R.drawable.live_search_background_f2f2f2_bottom);
                sortText.setTextColor(Color.parseColor("#FD2840"));
                Drawable nav_top=ImageLoaderApplication.getInstance().getDrawable(R.drawable.live_search_title_select_top_turn);
                nav_top.setBounds(0, 0, nav_top.getMinimumWidth(), nav_top.getMinimumHeight());
                sortText.setCompoundDrawables(null,null,nav_top,null);
                sortText.setBackground(null);
                currentTab = 4;
                List<LiveGoodSelectPopViewItemBean> popSortList = new ArrayList<>();

                for(int i=0;i<sortTexts.length;++i){
                    LiveGoodSelectPopViewItemBean bean = new LiveGoodSelectPopViewItemBean();
                    bean.setTextStr(sortTexts[i]);
                    bean.setType(sortTypes[i]);
                    popSortList.add(bean);
                }
                showPopupList(popSortList,sortText.getText().toString().trim());
                break;
            case R.id.live_search_good_type_rl:
                DebugLog.logError("11111111","111111");
                // This menu is rebuilt on every tap, so goodTypePopup always refers to the newest
                // instance.
                final View popView3 = LayoutInflater.from(context).inflate(R.layout.view_merchandise_popup_window_item,null);
                TextView storeTab = popView3.findViewById(R.id.viewMerchandisePopupWindowTv1);
                TextView camTab = popView3.findViewById(R.id.viewMerchandisePopupWindowTv2);
                CustomPopupWindow.Builder builder3 = new CustomPopupWindow.Builder(context);

//popupWindow显示内容
                builder3.setView(popView3);

//popupWindow大小
                builder3.setSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

//popupWindow触摸事件处理
                builder3.setTouchable(false);

//是否响应外部点击事件
                builder3.setOutsideTouchable(true);

//是否响应返回键
                builder3.setBackPressEnable(true);

                goodTypePopup = builder3.build();

//展示popupWindow
                if(goodTypePopup != null) {
                    // Placed from the top-left of the window: 20 dp in, and the status bar height
                    // plus 74 dp down.
                    goodTypePopup.showAtLocation(backLinearLayout, Gravity.TOP | Gravity.LEFT, ScreenUtils.dip2px(context,20), ScreenUtils.getStatusBarHeight(context) + ScreenUtils.dip2px(context,74));
                }
                // The "店铺" label decides which of the two entries is drawn as chosen; any other
                // label highlights the second entry.
                if(goodTypeText.getText().toString().equals("店铺")) {
                    storeTab.setTextColor(getResources().getColor(R.color.color_FC4462));
                    storeTab.setBackgroundColor(getResources().getColor(R.color.color_FFEBEB));
                    camTab.setTextColor(getResources().getColor(R.color.color_666666));
                    camTab.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
                }else{
                    camTab.setTextColor(getResources().getColor(R.color.color_FC4462));
                    camTab.setBackgroundColor(getResources().getColor(R.color.color_FFEBEB));
                    storeTab.setTextColor(getResources().getColor(R.color.color_666666));
                    storeTab.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
                }
                // Each listener gets its own tab first and the other tab second.
                storeTab.setOnClickListener(new StoreTabClickListener(this,storeTab,camTab));
                camTab.setOnClickListener(new PlatformTabClickListener(this,camTab,storeTab));
                break;
        }
    }

    /**
     * Clears the adapter and preselects position 0, then scans for the entry whose text equals
     * selectText; the last match wins and no match leaves 0, so a sort label of "价格" selects
     * position 1.
     */
    private void showPopupList(List<LiveGoodSelectPopViewItemBean> popList,String selectText) {
        popAdapter.clearData();
        setPopupSelection(0);
        for(int i=0; i<popList.size(); ++i){
            if(popList.get(i).getTextStr().equals(selectText)){
                setPopupSelection(i);
            }
        }
        popAdapter.addData(popList,false);
        // For categories: three columns, 98 dp left and 49 dp right padding. For sorting: two
        // columns with 98 dp on both sides. Both values come from 49 dp converted to pixels.
        int dp49 = DensityConverter.dip2px(context,49);
        if(currentTab == 3){
            sortLayoutManager.setSpanCount(3);
            sortRecyclerView.setPadding(dp49 * 2,0,dp49,0);
        }else{
            sortLayoutManager.setSpanCount(2);
            sortRecyclerView.setPadding(dp49 * 2,0,dp49*2,0);
        }
        // Drops the menu below threeLayout.
        showPopupAt(threeLayout);
    }

    private void showPopupAt(View view){
        // Guards against sortPopup being unset.
        if(sortPopup != null)
            sortPopup.showAsDropDown(view);
    }

    private void setPopupSelection(int position){
        popAdapter.setSelectedPosition(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the window size fixed when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_live_good_select);
        //自己维护一个选择商品列表
        List<LiveGoodSelectBean> choseList
                = (List<LiveGoodSelectBean>) getIntent().getSerializableExtra("choseList");
        if(choseList != null) {
            // Each preloaded good is marked as type 11 so the adapter draws it as a selected row.
            for (LiveGoodSelectBean item : choseList) {
                item.setItemType(11);
                selectedGoods.add(item);
            }
        }
        // Views come first, then the shared popup, and the presenter last, since its callbacks
        // update goodRefreshView.
        this.initView();
        this.initSortView();
        presenter = new GoodListPresenter(this.context,this);
    }

    @Override
    public void showGoodList(List<LiveGoodSelectBean> data,int pageIndex) {
        // Any delivered page, even an empty one, unlocks tab two.
        listMode = 2;
        // Each incoming good whose goodsId matches a pick is marked selected, which compares every
        // page item against every pick, then is typed 10 as a plain list row.
        for(LiveGoodSelectBean liveGoodSelectBean : data){
            for(LiveGoodSelectBean selectBean : selectedGoods){
                if(selectBean.getGoods().getGoodsId().equals(liveGoodSelectBean.getGoods().getGoodsId())){
                    liveGoodSelectBean.setIsSelect(1);
                }
            }
            liveGoodSelectBean.setItemType(10);
        }
        // Page 1 replaces the goodList cache and, outside tab two, the list. Later pages append,
        // keeping load more on while pages are non-empty, so an empty page ends paging.
        if(pageIndex == 1){
            goodList.clear();
        }
        // On tab two the visible rows are selectedGoods, so only the spinner stops; the page is
        // still cached below.
        if(currentTab == 2){
            goodRefreshView.stopRefreshing();
        }else if(pageIndex == 1){
            if(data.size() == 0){
                goodRefreshView.setEmpty();
            }else{
                goodAdapter.addFooterView(null);
            }
            // The first page enables load more only when it holds more than 10 goods; exactly 10
            // gives false.
            goodRefreshView.setData(data,data.size() > 10 ? true : false);
        }else {
            goodRefreshView.addData(data, data.size() > 0 ? true : false);
        }
        // Appended whatever tab is showing, so goodList always holds all pages seen since the last
        // page 1.
        goodList.addAll(data);
    }

    @Override
    public void showError(String msg) {
        // msg is not shown; refreshing stops and load more is turned off.
        goodRefreshView.stopRefreshing();
        goodRefreshView.setLoadMoreEnabled(false);
    }

    @Override
    public void onSortFilter(int position) {
        // Moves the good up by swapping with its predecessor, so [A, B, C] at 2 becomes [A, C, B];
        // position 0 stays put.
        if(position != 0){
            Collections.swap(selectedGoods, position, position - 1);
        }
        // Redraws from selectedGoods with load more off.
        goodRefreshView.setData(selectedGoods,false);
    }

    @Override
    public void onSortPrice(int position) {
        // Moves the good at position to the end; [A, B, C] at 0 becomes [B, C, A]. Later indexes
        // never equal position, so only one move happens.
        for(int i = 0;i< selectedGoods.size();++i){
            LiveGoodSelectBean goodSelectBean = selectedGoods.get(i);
            if(i == position){
                selectedGoods.remove(i);
                selectedGoods.add(goodSelectBean);
            }
        }
        goodRefreshView.setData(selectedGoods,false);
    }

    @Override
    public void onDelete(String goodId) {
        // Picks are separate objects created in onSelect or passed in, so the flag in goodList
        // must be cleared here as well as the entry removed from selectedGoods.
        for (int i = 0;i < goodList.size();++i){
            if(goodId.equals(goodList.get(i).getGoods().getGoodsId())){
                goodList.get(i).setIsSelect(0);
            }
        }
        for (int i = 0;i < selectedGoods.size();++i){
            if(goodId.equals(selectedGoods.get(i).getGoods().getGoodsId())){
                selectedGoods.remove(i);
            }
        }
        threeLayoutTwoText.setText("已选择(" + selectedGoods.size() + "/100)");
        backLayout2Title2.setText("已选择(" + selectedGoods.size() + "/100)");
        // An emptied list switches to the empty view before the redraw.
        if(selectedGoods.size() == 0){
            goodRefreshView.setEmpty();
        }
        goodRefreshView.notifyDataChanged();
    }

    @Override
    public void onRemove(String goodId) {
        // Unlike onDelete(String), this touches only selectedGoods and the counters, leaving
        // goodList flags and the visible list as they were.
        for (int i = 0;i < selectedGoods.size();++i){
            if(goodId.equals(selectedGoods.get(i).getGoods().getGoodsId())){
                selectedGoods.remove(i);
            }
        }
        threeLayoutTwoText.setText("已选择(" + selectedGoods.size() + "/100)");
        backLayout2Title2.setText("已选择(" + selectedGoods.size() + "/100)");
    }

    @Override
    public void onDelete(int position) {
        // Opens the subtitle edit dialog for that row rather than deleting anything.
        showEditDialog(position);
    }

    @Override
    public void onRemove(int position) {
        // Moves the good at position to the front; [A, B, C] at 2 becomes [C, A, B].
        for(int i = 0;i< selectedGoods.size();++i){
            LiveGoodSelectBean goodSelectBean = selectedGoods.get(i);
            if(i == position){
                selectedGoods.remove(i);
                selectedGoods.add(0, goodSelectBean);
            }
        }
        goodRefreshView.setData(selectedGoods,false);
    }

    @Override
    public void onMainStatus(int position) {
        // Only the good at position gets main status 1 and all others 0; a position outside the
        // list leaves all at 0.
        for(int i = 0;i< selectedGoods.size();++i){
            if(i == position){
                selectedGoods.get(i).setMainStatus(1);
            }else{
                selectedGoods.get(i).setMainStatus(0);
            }
        }
        goodRefreshView.notifyDataChanged();
    }

    /**
     * The caller receives result code 3 with the picks under "selectGoods" in onActivityResult for
     * requestCode.
     */
    public static void start(Activity activity, List<LiveGoodSelectBean> selectGoods,int requestCode){
        Intent i = new Intent(activity, LiveGoodSelectActivity.class);
        i.putExtra("choseList", (Serializable) selectGoods);
        activity.startActivityForResult(i,requestCode);
    }

    @Override
    public void onSortDesc(int position) {
        // Moves the good down by swapping with its successor, so [A, B, C] at 0 becomes [B, A, C];
        // the last position stays put.
        if(position != selectedGoods.size() - 1){
            Collections.swap(selectedGoods, position, position + 1);
        }
        goodRefreshView.setData(selectedGoods,false);
    }

    @Override
    public void onRefresh() {
        // A Handler on the calling thread's looper runs GoodRefreshTask 200 ms later.
        Handler handler = new Handler();

        handler.postDelayed(new GoodRefreshTask(this), 200);
    }

    @Override
    public void onLoadMoreRequested() {
        // Same 200 ms delay, posting LoadMoreRunnable.
        Handler handler = new Handler();

        handler.postDelayed(new LoadMoreRunnable(this), 200);
    }

    @Override
    public void onSelect(LiveGoodSelectBean goodSelectBean,int position){
        // At 100 picks the toast shows and nothing changes.
        if(selectedGoods.size() >= 100){
            ToastHelper.showToast("最多只能添加100个商品");
            return;
        }

        // Marks the list row and redraws only that item.
        goodSelectBean.setIsSelect(1);
        goodAdapter.notifyItemChanged(position);
        // A new bean is stored so edits to the selected copy, such as sort and main status, leave
        // the list row's own fields alone; only the goods object is shared.
        LiveGoodSelectBean liveGoodSelectBean = new LiveGoodSelectBean();
        liveGoodSelectBean.setItemType(11);
        liveGoodSelectBean.setGoods(goodSelectBean.getGoods());
        liveGoodSelectBean.setId(goodSelectBean.getId());
        liveGoodSelectBean.setIsSelect(goodSelectBean.getIsSelect());
        liveGoodSelectBean.setStatus(goodSelectBean.getStatus());
        liveGoodSelectBean.setMainStatus(0);
        // -1 marks the good as not yet numbered; the submit button assigns the real order.
        liveGoodSelectBean.setSort(-1);
        selectedGoods.add(liveGoodSelectBean);
        threeLayoutTwoText.setText("已选择(" + selectedGoods.size() + "/100)");
        backLayout2Title2.setText("已选择(" + selectedGoods.size() + "/100)");
    }

    public void showKeyboard(EditText searchText) {
        // Focus comes first because showSoftInput acts on the focused view.
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    public void onItemClick(View view, int position) {
        // The row is cast to LiveGoodSelectBean; a row without goods opens nothing.
        LiveProductDetailBean model = ((LiveGoodSelectBean)goodAdapter.getItem(position)).getGoods();
        if (model == null){
            return;
        }
        // The supply type string is converted with NumberUtils.parseIntOrZero before the detail
        // screen is opened.
        IntentGoodDetailUtils.getInstance().intentProductActivity(context, NumberUtils.parseIntOrZero(model.getSupplyType()),model.getGoodsId(),model.getObjectId());
    }
}
