/*
 * Lists suppliers in a pull-to-refresh grid, filtered by main business (`category`), a screen
 * filter (`type` and `province`) and a sort key. The three filter bars open popups. Choices come
 * back as `CarEvent`s over EventBus, and `onEvent` stores the new condition, resets paging and
 * calls `loadSuppliers` again. `loadSuppliers` sends only non-empty filters and shows the grid
 * again if an empty-result view had replaced it. The bus registration in `onCreate` must be
 * matched by the unregister in `onDestroy`.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.SupplierListAdapter;
import qiso.czc.customview.widget.MainBusinessPopupWindow;
import qiso.czc.customview.widget.PullToRefreshGridView;
import qiso.czc.customview.widget.ScreenPopupWindow;
import qiso.czc.customview.widget.SupplierSortPopup;
import qiso.czc.model.cn.CarEvent;
import qiso.czc.model.cn.SupplierList;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 厂商列表页
 */
public class SupplierListActivity extends ActivityBase implements View.OnClickListener {
    TextView mainBusinessTv;
    TextView screenTv;
    TextView sortsTv;
    LinearLayout mainBusinessLayout;
    RelativeLayout titleLayout;
    PullToRefreshGridView refreshGridView;
    private LinearLayout gridViewLayout;
    private GridView gridView;
    private View noneView;
    SupplierListAdapter adapter;
    /**
     * Field initialisers run after the superclass constructor, so `this` here is the activity
     * itself.
     */
    private Context context = this;
    /**
     * Created in `onCreate` before the first load. `onEvent` clears it in place, so the list
     * instance is kept.
     */
    List<SupplierList.Datas> supplierList;

    boolean canLoadMore = true;
    boolean isLoading = true;
    /**
     * One-based page number sent as "pageCount". It is reset to 1 whenever a filter event reloads
     * the list.
     */
    int pageCount = 1;
    /**
     * For each of these five filter fields the empty string means "not set"; `loadSuppliers`
     * leaves unset filters out of the request.
     */
    private String type = "";
    private String province = "";
    private String city = "";
    private String category = "";
    private String sortKey = "";

    //初始化下拉标图标
    private void initDrawableIcons() {
        mainBusinessTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.open_icon), null);
        mainBusinessTv.setCompoundDrawablePadding(10);
        screenTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.open_icon), null);
        screenTv.setCompoundDrawablePadding(10);
        sortsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.open_icon), null);
        sortsTv.setCompoundDrawablePadding(10);
    }

    public void setRefreshListener() {
        refreshGridView.setOnRefreshListener(new SupplierRefreshListener(this));
    }

    /**
     * Hides the grid and inflates a new empty layout on every call, replacing any copy added
     * earlier to gridViewLayout.
     */
    public void showEmptyView() {
        refreshGridView.setVisibility(View.GONE);
        if (noneView != null) {
            gridViewLayout.removeView(noneView);
        }
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.none_thing,
                null).findViewById(R.id.none_layout);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        gridViewLayout.addView(emptyView, params);
        noneView = emptyView;

        // The earlier copy was removed first, so these activity-wide lookups reach the text and
        // image inside the layout just added.
        TextView textView =  (TextView)this.findViewById(R.id.none_text);
        textView.setText("没有相关条件的结果,请重新选择");
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.gray_gys));

        ImageView def = (ImageView) findViewById(R.id.none_image);
        def.setImageResource(R.mipmap.envelope);
    }

    //设置主营行业、筛选、排序按钮的监听
    public void setFilterClickListeners() {
        RelativeLayout mainBusinessRl = (RelativeLayout) findViewById(R.id.supplier_main_business_rl);
        RelativeLayout screenRl = (RelativeLayout) findViewById(R.id.supplier_screen_rl);
        RelativeLayout sortsRl = (RelativeLayout) findViewById(R.id.supplier_sorts_rl);

        mainBusinessRl.setOnClickListener(new SupplierListToggleListener(this));

        screenRl.setOnClickListener(new SupplierListRefreshListener(this));

        sortsRl.setOnClickListener(new SortsClickListener(this));
    }

    /**
     * `mode` is "None" for the first load and "Change" after a filter event. It is passed through
     * to `SupplierListCallback`, which handles the reply.
     */
    public void loadSuppliers(final String mode) {
        // Only when an earlier empty result hid the grid is it shown again and the placeholder
        // dropped; otherwise the view tree is left as it is.
        if(this.refreshGridView.getVisibility()!=View.VISIBLE){
            refreshGridView.setVisibility(View.VISIBLE);
            if (noneView != null) {
                gridViewLayout.removeView(noneView);
                noneView = null;
            }
        }

        String url = AppConfig.apiBaseUrl + "supplier/v2/getRecommendSuppliers";
        Map<String, String> params = new HashMap<>();
        params.put("pageCount", "" + pageCount);
        if (!this.type.equals("")) {
            params.put("type", this.type);
        }
        if (!province.equals("")) {
            params.put("province", province);
        }
        if (!city.equals("")) {
            params.put("city", city);
        }
        if (!category.equals("")) {
            params.put("category", category);
        }
        // `sortKey` goes out under the name "orderKey". For example, with only `category` set to
        // "A" on page 1, the parameters are `{pageCount:"1", category:"A"}`.
        if (!sortKey.equals("")) {
            params.put("orderKey", sortKey);
        }

        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new SupplierListCallback(this, mContext, SupplierList.class, mode));
    }

    /**
     * Handles the back and search ids; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId==R.id.supplier_list_back)
        finish();
        else if (viewId==R.id.supplier_list_seek)
        startActivity(new Intent(SupplierListActivity.this,SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_supplier_list);

        // Registered before the first load, so filter events can arrive from then on. `onDestroy`
        // unregisters it.
        EventBus.getDefault().register(this);

        mainBusinessTv = (TextView) findViewById(R.id.supplier_main_business);
        screenTv = (TextView) findViewById(R.id.supplier_screen);
        sortsTv = (TextView) findViewById(R.id.supplier_sorts);
        mainBusinessLayout = (LinearLayout) findViewById(R.id.supplier_main_business_ll);
        titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
        this.gridViewLayout = (LinearLayout) findViewById(R.id.gridView_layout);
        this.refreshGridView = (PullToRefreshGridView) findViewById(R.id.supplier_girdView);
        // The grid inside the pull-to-refresh wrapper. Spacing and item clicks are set on this
        // inner `GridView`.
        this.gridView = this.refreshGridView.getRefreshableView();
        this.gridView.setHorizontalSpacing(15);
        this.supplierList = new ArrayList<SupplierList.Datas>();

        initDrawableIcons();
        // The first load runs with every filter empty and `pageCount` at 1, before the refresh and
        // filter listeners are attached.
        loadSuppliers("None");

        setRefreshListener();
        setFilterClickListeners();

        this.gridView.setOnItemClickListener(new SupplierItemClickListener(this));
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Kind 4 only resets all three arrows to the open icon. Any other kind empties the list,
     * resets the page and reloads. Kinds 1–3 first replace their own condition, so earlier choices
     * for the other filters stay in force. For example, after kind 1 with "A" and then kind 3 with
     * "B", both `category` and `sortKey` are sent. A kind above 4 reloads with the filters
     * unchanged.
     */
    public void onEvent(CarEvent event) {
        int kind = event.kind;
        if (kind == 4) {
            Resources resources = getResources();
            Drawable topDrawable = resources.getDrawable(R.mipmap.open_icon);
            screenTv.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
            sortsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
            mainBusinessTv.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
        } else {
            this.supplierList.clear();
            // Relies on `adapter` having been assigned before any non-4 event arrives.
            this.adapter.notifyDataSetChanged();
            // The reload starts again from the first page.
            pageCount = 1;

            if (kind == 1) {
                category = event.conditon_1;
                DebugLog.logError("tt", category + "-----");
            } else if (kind == 2) {
                type = event.conditon_1;
                province = event.conditon_2;
            } else if (kind == 3) {
                sortKey = event.conditon_1;
                DebugLog.logError("tt", sortKey + "-----");
            }

            loadSuppliers("Change");
        }
    }

    /**
     * Waits about one second off the UI thread, then ends the refresh animation and shows a "no
     * more data" toast. An interrupt cuts the wait short but still reaches `onPostExecute`.
     */
    class LoadMoreTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected void onPostExecute(String[] result) {
            refreshGridView.onRefreshComplete();
            ToastHelper.showToast(getApplication(), "没有更多数据！");
            super.onPostExecute(result);
        }

        @Override
        protected String[] doInBackground(Void... params) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
            return null;
        }
    }

    // 点击主营行业显示Popup
    final void showMainBusinessPopup(boolean isOpen) {
        Resources resources = getResources();
        MainBusinessPopupWindow popupWindow = new MainBusinessPopupWindow(this, category);
        if (!isOpen) {
            DebugLog.logError("sdhghghbjkjkf", "tyyttyyt");
            popupWindow.showPopup(mainBusinessLayout);
            Drawable topDrawable = resources.getDrawable(R.mipmap.close_icon);
            mainBusinessTv.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
        }
    }

    // 点击筛选显示Popup
    final void showScreenPopup(boolean isOpen) {
        Resources resources = getResources();
        ScreenPopupWindow screenPopup = new ScreenPopupWindow(this, type, province);
        if (!isOpen) {
            DebugLog.logError("sdhghghbjkjkf", "tyyttyyt");
            screenPopup.showPopup(mainBusinessLayout);
            Drawable topDrawable = resources.getDrawable(R.mipmap.close_icon);
            screenTv.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
        }
    }

    // 点击排序显示Popup
    final void showSortPopup(boolean isOpen) {
        Resources resources = getResources();
        SupplierSortPopup sortPopup = new SupplierSortPopup(this, sortKey);
        if (!isOpen) {
            DebugLog.logError("sdhghghbjkjkf", "tyyttyyt");
            sortPopup.showPopup(mainBusinessLayout);
            Drawable topDrawable = resources.getDrawable(R.mipmap.close_icon);
            sortsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
        }
    }
}
