/*
 * Goods list screen: a four-page ViewPager of List_Goods_Fragment under four tab labels, with a
 * sliding indicator. The activity changes the fragments only through broadcasts with action
 * "List_GoodsActivity": the price tab sends Price and PriceStatus, and the switch sends "one" or
 * "two". Each fragment registers a ListGoodsReceiver for that action. A fragment requests goods
 * pages from an endpoint chosen by Kind_IfBrand. ListGoodsPageCallback appends the results to that
 * tab's list and calls finishLoading, and ListGoodsRefreshHandler handles reloads and next pages.
 * currentPage, lastPage and scrollState are static and package-visible, so every instance of this
 * screen shares them.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import qiso.czc.adapter.GoodsColumnAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * Goods list with four tabs (composite, sales, price, layout) over a pager of goods fragments.
 * Started with "Kind_IfBrand" (what Kind_Id is: categoryId, countryId, brandId, ...) and "Kind_Id".
 */
public class List_GoodsActivity extends ActivityBase implements View.OnClickListener {
    /** Page shown now, the page at the last scroll state change, and the pager's scroll state. */
    static int currentPage;
    static int lastPage;
    static int scrollState;

    ViewPager viewPager;
    /** The sliding line under the tabs. */
    View indicator;
    /**
     * Screen width split over the four tabs; for example, 1080 px gives 270 px. It is both the
     * indicator's width and the step of its x offset.
     */
    int tabWidth;
    int indicatorOffset;
    boolean tabClicked;
    /**
     * While true, selectTab leaves the indicator's translation untouched.
     */
    boolean animating;
    boolean scrollLocked;
    TextView priceText;
    /** "" or "Descending"; the price tab flips it while it is shown. */
    String sortOrder = "";
    /**
     * Mirrors sortOrder after each price click. sortOrder goes from "" to "Descending" on the
     * first click, then alternates between "Ascending" and "Descending".
     */
    boolean priceDescending;
    /**
     * kindIfBrand and kindId are copied unchanged into every fragment's arguments.
     */
    String kindIfBrand;
    String kindId;
    private TextView[] tabs;
    /** Two columns until the layout tab switches. */
    private boolean twoColumns = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_goods);
        kindIfBrand = getIntent().getStringExtra("Kind_IfBrand");
        kindId = getIntent().getStringExtra("Kind_Id");
        // The statics outlive the activity, so the page values are reset on each create.
        // scrollState is not reset.
        currentPage = 0;
        lastPage = 0;

        findViewById(R.id.list_goods_back).setOnClickListener(this);
        findViewById(R.id.list_goods_search).setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.list_goods_scan).setOnClickListener(new ScanQrClickListener(this));
        tabs = new TextView[]{(TextView) findViewById(R.id.list_goods_tab_multiple), (TextView) findViewById(R.id.list_goods_tab_sales),
                (TextView) findViewById(R.id.list_goods_tab_price), (TextView) findViewById(R.id.list_goods_tab_layout)};
        priceText = tabs[2];
        // Tabs 0, 1 and 3 get their own listener classes. Only the price tab and the back and
        // switch views go through this activity's onClick.
        tabs[0].setOnClickListener(new GoodsTabClickListener(this));
        tabs[1].setOnClickListener(new GoodsTabSlideClickListener(this));
        tabs[2].setOnClickListener(this);
        tabs[3].setOnClickListener(new ListGoodsTabClickListener(this));
        findViewById(R.id.list_goods_switch).setOnClickListener(this);

        indicator = findViewById(R.id.list_goods_indicator);
        // Uses the screen width in pixels, so the indicator covers exactly one of the four equal
        // tab slots.
        tabWidth = getResources().getDisplayMetrics().widthPixels / tabs.length;
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = tabWidth;
        indicator.setLayoutParams(params);

        viewPager = (ViewPager) findViewById(R.id.list_goods_viewpager);
        // A limit of 4 keeps all four pages alive. All four fragments therefore stay created, each
        // keeping its receiver registered to hear the price and layout broadcasts.
        viewPager.setOffscreenPageLimit(tabs.length);
        viewPager.setAdapter(new GoodsPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ListGoodsPageChangeListener(this));
        // Starts on tab 0, with the indicator at x 0.
        selectTab(0);
    }

    /**
     * Puts every tab back to its normal colour.
     */
    void refreshTabs() {
        for (TextView tab : tabs) {
            tab.setTextColor(getResources().getColor(R.color.hint));
        }
    }

    /**
     * Marks the tab of position and puts the line under it.
     */
    void selectTab(int position) {
        // All tabs are reset first, so exactly one tab is red after each call. tabClicked is
        // cleared on every selection.
        refreshTabs();
        tabs[position].setTextColor(getResources().getColor(R.color.red));
        if (!animating) {
            // The offset is position times tabWidth; for example, tab 2 at 270 px sits at 540 px.
            indicator.setTranslationX(position * tabWidth);
        }
        tabClicked = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_goods_back:
                finish();
                break;
            case R.id.list_goods_tab_price:
                // A tap on the price label while another page is current only moves the pager
                // there. The order flips only on taps while page 2 is shown.
                if (currentPage != 2) {
                    viewPager.setCurrentItem(2, true);
                    return;
                }
                // On the price page each click flips the order.
                priceDescending = !"Descending".equals(sortOrder);
                sortOrder = priceDescending ? "Descending" : "Ascending";
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the icon does not appear at its size.
                Drawable icon = getResources().getDrawable(priceDescending ? R.mipmap.price_px_mr2 : R.mipmap.price_px_mr1);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                priceText.setCompoundDrawables(null, null, icon, null);
                Intent priceIntent = new Intent("List_GoodsActivity");
                priceIntent.putExtra("Price", true);
                // 1002 marks descending and 1001 ascending; the receiving fragments decide what to
                // do with the value.
                priceIntent.putExtra("PriceStatus", priceDescending ? 1002 : 1001);
                sendBroadcast(priceIntent);
                break;
            case R.id.list_goods_switch:
                // twoColumns starts true, so the first tap sends "one"=true and the next sends
                // "two"=true. The receiver has to test which key is present, because the value is
                // always true.
                twoColumns = !twoColumns;
                Intent layoutIntent = new Intent("List_GoodsActivity");
                layoutIntent.putExtra(twoColumns ? "two" : "one", true);
                sendBroadcast(layoutIntent);
                break;
        }
    }

    /**
     * Gives each page its position as tabIndex. Page 3, the layout tab, therefore also gets a full
     * goods fragment.
     */
    class GoodsPagerAdapter extends FragmentPagerAdapter {
        GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            List_Goods_Fragment fragment = new List_Goods_Fragment();
            Bundle args = new Bundle();
            args.putInt("tabIndex", position);
            args.putString("Kind_IfBrand", kindIfBrand);
            args.putString("Kind_Id", kindId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    /**
     * One tab's goods grid. Tabs 0, 1 and 2 sort by composite, sales and price.
     */
    public static class List_Goods_Fragment extends Fragment {
        /** 1 list, 2 grid; shared by every fragment. */
        static int columnMode = 2;

        Context context;
        /**
         * Ranges from 0 to 3. Index 3 gets sortType 1 and firstTabGoods here, but
         * ListGoodsPageCallback adds items only for indexes 0 to 2.
         */
        int tabIndex;
        /** 1 composite, 3 sales, 2 price ascending, 4 price descending. */
        int sortType = 1;
        /**
         * A 1-based page sent as pageCount. A pull-down and updateMode reset it to 1; a pull-up
         * raises it.
         */
        int page = 1;
        String source;
        String kindId;
        /**
         * Each fragment holds all three lists, but only the one picked by its tabIndex is filled
         * or shown.
         */
        List<Goods> firstTabGoods = new ArrayList<Goods>();
        List<Goods> secondTabGoods = new ArrayList<Goods>();
        List<Goods> thirdTabGoods = new ArrayList<Goods>();
        GoodsColumnAdapter goodsAdapter;
        GridView goodsGridView;
        PtrClassicFrameLayout refreshView;
        LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
        private View emptyView;
        /**
         * Registered in onCreateView and unregistered in onDestroyView, so exactly one receiver is
         * live per created view.
         */
        private ListGoodsReceiver receiver;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_list_goods, container, false);
            context = getActivity();
            tabIndex = getArguments().getInt("tabIndex");
            source = getArguments().getString("Kind_IfBrand");
            kindId = getArguments().getString("Kind_Id");
            // tabIndex 1 maps to 3 (sales) and 2 maps to 4, so the price page starts descending.
            // Tabs 0 and 3 map to 1.
            sortType = tabIndex == 1 ? 3 : (tabIndex == 2 ? 4 : 1);
            goodsGridView = (GridView) root.findViewById(R.id.list_goods_gridview);
            emptyView = root.findViewById(R.id.list_goods_empty);
            emptyView.setOnClickListener(new ListGoodsFragmentClickListener(this));
            refreshView = (PtrClassicFrameLayout) root.findViewById(R.id.list_goods_refresh);
            // The header is both the view shown and a UI handler, so it is told about pull
            // progress.
            PullToRefreshHeader header = new PullToRefreshHeader(context);
            refreshView.setHeaderView(header);
            refreshView.addPtrUIHandler(header);
            refreshView.setPtrHandler(new ListGoodsRefreshHandler(this));

            receiver = new ListGoodsReceiver(this);
            // Registered on the activity context, which must also be the context used to
            // unregister.
            context.registerReceiver(receiver, new IntentFilter("List_GoodsActivity"));
            // "None" makes the callback end with finishLoading(1), which builds the adapter.
            loadGoods("None");
            return root;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            context.unregisterReceiver(receiver);
        }

        /**
         * Any tabIndex other than 1 or 2, including 3, falls back to firstTabGoods.
         */
        List<Goods> currentGoods() {
            if (tabIndex == 1) {
                return secondTabGoods;
            }
            if (tabIndex == 2) {
                return thirdTabGoods;
            }
            return firstTabGoods;
        }

        /**
         * sortOrder: "None" first load, "Down" reload from page 1, "Up" next page.
         */
        void loadGoods(String sortOrder) {
            Map<String, String> params = new HashMap<>();
            String url;
            // "categoryId" and "countryId" each have their own endpoint. Every other source, null
            // and "brandId" included, uses the classify product list.
            if ("categoryId".equals(source)) {
                url = AppConfig.apiBaseUrl + "esSearch/category";
            } else if ("countryId".equals(source)) {
                url = AppConfig.apiBaseUrl + "brandZone/getGoodsByCountryId";
            } else {
                url = AppConfig.apiBaseUrl + "goods/v41/getClassitfyProductlist";
            }
            // The source string itself is the parameter name; for example, Kind_IfBrand "brandId"
            // with Kind_Id "12" sends brandId=12. A null source sends no such parameter.
            if (source != null) {
                params.put(source, kindId);
            }
            // Both values go as decimal strings; for example, after one pull-up this is
            // pageCount=2.
            params.put("pageCount", "" + page);
            params.put("sortType", "" + sortType);
            c.b.a.e.g request = c.b.a.a_2.c(url);
            request.a(params);
            ((c.b.a.e.j) request).a(new ListGoodsPageCallback(this, context, Goods.class, sortOrder, source));
        }

        /**
         * mode 1 builds the grid over the loaded goods; mode 2 shows newly loaded goods and ends
         * the pull.
         */
        void finishLoading(int mode) {
            loadingDialog.dismiss();
            // With no adapter yet, even a "Down" or "Up" result builds one. Because columnMode is
            // static, a layout change shows in every fragment at its next rebuild.
            if (mode == 1 || goodsAdapter == null) {
                // One column uses the list item layout; any other mode uses the home recommend
                // grid item.
                int layout = columnMode == 1 ? R.layout.gridview_item_listgoods : R.layout.gridview_item_homerecommend;
                goodsGridView.setNumColumns(columnMode);
                goodsAdapter = new GoodsColumnAdapter(getActivity(), layout, columnMode, currentGoods());
                goodsGridView.setAdapter(goodsAdapter);
            } else {
                // Otherwise the existing adapter is only told its data changed. The callback
                // appended to the same currentGoods list that was passed in when the adapter was
                // built.
                goodsAdapter.notifyDataSetChanged();
            }
            // Runs on every finish, including the first load, when no pull is active.
            refreshView.refreshComplete();
        }

        void showEmptyView() {
            updateMode(1);
        }

        /**
         * mode 0 shows the grid and loads again; mode 1 shows the empty view.
         */
        void updateMode(int mode) {
            // Only mode 1 shows the empty view. Any other value, not just 0, resets the page and
            // loads again.
            if (mode == 1) {
                emptyView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
                return;
            }
            emptyView.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            // Clearing the list and resetting page before the reload means the first page replaces
            // the old items instead of following them.
            currentGoods().clear();
            page = 1;
            loadGoods("None");
        }
    }
}
