/*
 * A frame layout that shows goods returned by an image search. It offers sort tabs, a toggle
 * between one- and two-column layouts, pull-to-refresh, and a quality filter row. init, called
 * only by the (Context, String) constructor, does the setup: it inflates and binds the layout,
 * registers for EventBus events, starts the quality and category loads, loads the header image
 * from url, and schedules the first page 200 ms later. Tab clicks and ClassifyEvent change the
 * shared fields sortType, qualityId, qualityFilter and columnCount. Each rebuilds state where
 * needed, resets pageCount to 1 and calls loadGoods, which posts those fields as strings. Every
 * adapter wraps the same goodsList, so switching layouts keeps the loaded items.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.PresellGoodsAdapter;
import api.ApiRequests;
import qiso.czc.event.ClassifyEvent;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.Category;
import qiso.czc.model.cn.NewSeek;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.GoodsQualityLoader;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

public class SearchPictureGoodView extends FrameLayout {
    @Bind(R.id.new_classicFrameLayout)
    PtrClassicFrameLayout newClassicFrameLayout;
    @Bind(R.id.new_goods_multiple_tv)
    TextView newGoodsMultipleTv;
    @Bind(R.id.new_goods_sell_tv)
    TextView goods_sellTv;
    @Bind(R.id.new_goods_pic_tv)
    TextView newGoodsPicTv;
    @Bind(R.id.new_goods_pic_click_layout)
    LinearLayout newGoodsPicClickLayout;
    @Bind(R.id.new_goods_quality_tv)
    TextView newGoodsQualityTv;
    @Bind(R.id.new_goods_quality_layout)
    LinearLayout newGoodsQualityLayout;
    @Bind(R.id.new_goods_btn_tvs)
    TextView newGoodsBtnTv;
    @Bind(R.id.new_goods_btn_layout)
    LinearLayout newGoodsBtnLayout;
    @Bind(R.id.new_goods_gridViewTabLayout)
    LinearLayout newGoodsGridViewTabLayout;
    @Bind(R.id.new_goods_gridView)
    GridView newGoodsGridView;
    @Bind(R.id.new_emptyView)
    ViewGroup emptyView;
    @Bind(R.id.search_image)
    MyImageView topSearchImg;
    @Bind(R.id.recyclerView)
    RecyclerView categroyRecyclerView;
    @Bind(com.netease.nim.uikit.R.id.delete_btn)
    ImageView deleteImag;
    @Bind(R.id.totalGoodNum)
    TextView totalGoodText;
    @Bind(R.id.supplier_list_business)
    Home_todaylistview supplier_list_business;
    /**
     * Replaced on every tab click and in init. Each new instance wraps goodsList rather than a
     * copy.
     */
    PresellGoodsAdapter goodsAdapter;
    Context context;
    /**
     * Stored by setListener so the host screen can be notified.
     */
    OnPageActionListener listener;
    /**
     * The four sort tabs whose selected state marks the active sort. It stays null until
     * initPullToRefresh builds it, so clickPageViewTabs must not run before init.
     */
    private List<View> tabViews;
    /**
     * Assigned only in clickPageViewTabs and sent as its decimal string by loadGoods.
     */
    public int sortType = 1;  //排序方式：1综合 2价格(升序) 3销量 4价格(降序) 5品质
    /**
     * Flips only when the price tab is clicked while a price sort is already active. Example: with
     * sortType 1 and "Ascending", the first price click gives sortType 2, the second gives
     * "Descending" and sortType 4.
     */
    private String sortOrder = "Ascending";
    /**
     * Toggles between "Onequality" and "Towquality". It only chooses the quality arrow icon and
     * whether supplier_list_business is shown; it is never sent in a request.
     */
    private String qualityFilter = "Onequality";
    /**
     * 2 means a two-column grid, 1 means a single-column list. Each value has its own item layout.
     */
    private int columnCount = 2;
    /**
     * Sent as the page parameter. Every reload in this class resets it to 1 first.
     */
    int pageCount = 1;
    ArrayList<NewSeek.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * 0 is what the non-quality sort tabs reset it to; ClassifyEvent sets any other value. It is
     * sent as a string by loadGoods.
     */
    private long qualityId = 0;
    private String url = "";
    String categoryId = "";
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
    /**
     * Set while a next page is loading; the goods callback clears it when the page arrives.
     */
    boolean loadingMore;
    boolean isFirstLoad = true;

    /**
     * Only this constructor calls init. The two attribute constructors leave context null and
     * views unbound, so their callers must invoke init before the view is used.
     */
    public SearchPictureGoodView(Context context, String url) {
        super(context);
        init(context, url);
    }

    public SearchPictureGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchPictureGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick({R.id.new_goods_multiple_tv, R.id.new_goods_pic_click_layout, R.id.new_goods_btn_layout, R.id.new_goods_sell_tv, R.id.new_goods_quality_layout})
    void clickPageViewTabs(View v) {
        // Clicking the already active multiple or sell tab returns before any UI change or reload.
        switch (v.getId()) {
            case R.id.new_goods_multiple_tv:
                if(sortType == 1){
                    return;
                }
                qualityFilter = "Onequality";
                qualityId = 0;
                sortType = 1;
                break;
            case R.id.new_goods_sell_tv:
                if(sortType == 3){
                    return;
                }
                qualityFilter = "Onequality";
                qualityId = 0;
                sortType = 3;
                break;
            case R.id.new_goods_pic_click_layout:
                // A first price click from another tab keeps the previous order, and only a repeat
                // click flips it. The chosen order then fixes both sortType and the arrow icon.
                if (sortType == 2 || sortType == 4) {
                    if (sortOrder.equals("Descending")) {
                        sortOrder = "Ascending"; //递增
                    } else {
                        sortOrder = "Descending";//递减
                    }
                }
                qualityFilter = "Onequality";
                qualityId = 0;
                int picId;
                if (sortOrder.equals("Descending")) {
                    sortType = 4;
                    picId = R.mipmap.price_px_mr3;
                } else {
                    sortType = 2;
                    picId = R.mipmap.price_px_mr2;
                }
                newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(picId), null);
                break;
            case R.id.new_goods_quality_layout:
                // The first click from another tab keeps qualityFilter at "Onequality", which
                // every other sort tab restores, and shows the down arrow with the supplier list
                // hidden. A repeat click toggles to "Towquality", shows the up arrow and reveals
                // the list. qualityId is left as it was, so an id set by ClassifyEvent still
                // applies.
                if(sortType == 5){
                    if(qualityFilter.equals("Onequality")){
                        qualityFilter = "Towquality";
                    }else{
                        qualityFilter = "Onequality";
                    }
                }
                sortType = 5;
                int drawableId;
                if (qualityFilter.equals("Onequality")) {
                    drawableId = R.mipmap.backdown;
                    supplier_list_business.setVisibility(View.GONE);
                } else {
                    drawableId = R.mipmap.backup;
                    supplier_list_business.setVisibility(View.VISIBLE);
                }
                newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(drawableId), null);
                DebugLog.logError("gdsdgsgdsd", qualityId);
                break;
            case R.id.new_goods_btn_layout:
                // Selected means two columns. initPullToRefresh starts it selected to match the
                // initial columnCount of 2.
                newGoodsBtnLayout.setSelected(!newGoodsBtnLayout.isSelected());
                break;
        }
        // Runs for every handled click, including sort tabs, so the adapter and column count are
        // always rebuilt from the toggle's current state.
        if (newGoodsBtnLayout.isSelected()) {
            newGoodsBtnTv.setText("小图");
            columnCount = 2;
            newGoodsGridView.setNumColumns(columnCount);
            goodsAdapter = new PresellGoodsAdapter(context, R.layout.new_goods_presell_gridview_item, columnCount, goodsList);
        } else {
            newGoodsBtnTv.setText("大图");
            columnCount = 1;
            newGoodsGridView.setNumColumns(columnCount);
            goodsAdapter = new PresellGoodsAdapter(context, R.layout.new_gridview_item_listgoods, columnCount, goodsList);
        }
        newGoodsGridView.setAdapter(goodsAdapter);
        // The price icon is reset to neutral unless the price tab set it or the click was only the
        // layout toggle. Toggling the layout therefore keeps the sort indicators.
        if (v.getId() != R.id.new_goods_pic_click_layout && v.getId() != R.id.new_goods_btn_layout) {
            newGoodsPicTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.price_px_mr1), null);
        }
        // Same rule for the quality indicator. Leaving quality or price sort hides
        // supplier_list_business and restores the neutral arrow.
        if (v.getId() != R.id.new_goods_quality_layout && v.getId() != R.id.new_goods_btn_layout) {
            supplier_list_business.setVisibility(View.GONE);
            newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.backchevron), null);
        }
        // Tab highlight moves only for sort tabs. The layout toggle is not in tabViews, and its
        // own selected state encodes the column mode.
        if (v.getId() != R.id.new_goods_btn_layout) {
            for (int i = 0; i < tabViews.size(); i++) {
                View tabView = tabViews.get(i);
                tabView.setSelected(tabView == v);
            }
        }
        // Every path that gets here, including the layout toggle, restarts from page 1 with the
        // loading indicator shown.
        pageCount = 1;
        loadGoods(true);
        DebugLog.logError("hrfdhfdfhdffh", sortType);
        DebugLog.logError("sdsdsdsdsdsfdsf", qualityId);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(ClassifyEvent event) {
        // qualityId must be set before loadGoods, because the request reads it synchronously.
        // qualityFilter and the icon are reset afterwards without affecting the request, since
        // neither is sent. sortType is kept.
        String name = event.name;
        qualityId = event.id;
        pageCount = 1;
        loadGoods(true);
        qualityFilter = "Onequality";
        newGoodsQualityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.backdown), null);
        DebugLog.logError("hdfdfgffgdfgdf", name);
        DebugLog.logError("dssdsffsdsfdsdf", qualityId);
    }

    public void setListener(OnPageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Sends an empty parameter map. CategoryCallback receives this view so it can apply the
     * result.
     */
    private void loadCategories() {
        HashMap<String, String> map = new HashMap<>();
        ApiRequests.getRequest("goods/searchCategory", map, new CategoryCallback(this, Category.class), null);
    }

    public void init(final Context context, final String url) {
        this.context = context;
        this.url = url;
        // With a non-null root, inflate attaches the layout to this view and returns this, so v is
        // the view itself.
        View v = inflate(context, R.layout.view_search_picture_good, this);
        // Must run before anything below touches a bound field. Binding v, which is this, also
        // installs the tab listeners.
        ButterKnife.bind(v);
        EventBus.getDefault().register(this);
        // The loader fills supplier_list_business, which stays hidden until quality sort is
        // toggled to its second state.
        GoodsQualityLoader goodsQualityLoader = new GoodsQualityLoader(SearchPictureGoodView.this.context, supplier_list_business);
        goodsQualityLoader.loadGoods();
        loadCategories();
        GlideImageLoader.getInstance().loadUrl(topSearchImg, url, DefaultImageOptions.redBagOptions, ImageView.ScaleType.CENTER_CROP);
        // columnCount starts at 2, so the grid branch runs here. Only that branch sets the 10 px
        // spacing.
        if (columnCount == 2) {
            newGoodsGridView.setNumColumns(columnCount);
            newGoodsGridView.setVerticalSpacing(10);
            newGoodsGridView.setHorizontalSpacing(10);
            goodsAdapter = new PresellGoodsAdapter(SearchPictureGoodView.this.context, R.layout.new_goods_presell_gridview_item, columnCount, goodsList);
        } else if (columnCount == 1) {
            newGoodsGridView.setNumColumns(columnCount);
            goodsAdapter = new PresellGoodsAdapter(SearchPictureGoodView.this.context, R.layout.new_gridview_item_listgoods, columnCount, goodsList);
        }
        newGoodsGridView.setAdapter(goodsAdapter);
        // The grid shows emptyView in place of itself while the adapter has no items.
        newGoodsGridView.setEmptyView(emptyView);
        initPullToRefresh();
        deleteImag.setOnClickListener(new SlideOutClickListener(SearchPictureGoodView.this, v));
    }

    public void initPullToRefresh() {
        // The header is set as the visible header and also added as a UI handler so it receives
        // pull-state changes.
        newClassicFrameLayout.setPtrHandler(new PullRefreshHandler(SearchPictureGoodView.this));

        PullToRefreshHeader header = new PullToRefreshHeader(context);
        newClassicFrameLayout.setHeaderView(header);
        newClassicFrameLayout.addPtrUIHandler(header);

        // 延迟加载第一页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadGoods(true);
            }
        }, 200);

        // The order matters: index 0 is the multiple tab, marked selected to match the default
        // sortType 1. The list is fixed-size.
        tabViews = Arrays.<View>asList(newGoodsMultipleTv, goods_sellTv, newGoodsPicClickLayout, newGoodsQualityLayout);
        tabViews.get(0).setSelected(true);
        newGoodsBtnLayout.setSelected(true);
    }

    public void loadGoods(boolean showLoading) {
        // Sends the current filter state with no paging logic of its own; callers set pageCount
        // first. A fresh view with qualityId 0, sortType 1 and pageCount 1 sends categoryId "",
        // the image url, qualityId "0", sortType "1" and pageCount "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("url", url);
        map.put("qualityId", qualityId + "");
        map.put("sortType", sortType + "");
        map.put("pageCount", pageCount + "");
        DebugLog.logError("ooo", url + "---" + categoryId);
        // showLoading is passed to GoodsListCallback together with this view, which receives the
        // returned page.
        ApiRequests.postRequest("esSearch/image", map, new GoodsListCallback(this, NewSeek.GoodsListBean.class, showLoading), null);
    }

    /**
     * Callbacks the host screen supplies through setListener.
     */
    public interface OnPageActionListener {
        void onClose();

        void onLoadSuccess();

        void onLoadFailed();
    }
}
