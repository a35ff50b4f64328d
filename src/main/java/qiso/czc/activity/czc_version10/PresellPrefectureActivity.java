/*
 * onCreate builds the two-column grid over the goods list and installs a pull handler for both
 * directions. It then posts the first load 200 ms later. Tab clicks call loadData directly. The
 * shared state is requestKey for the sort, page for the last page loaded and goods for the rows,
 * and loadData's success callback changes page and goods in place. The loading dialog and the pull
 * indicator are closed in onAfter.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.callback.JsonListCallback;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.PresellGoodsAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * Presell zone (预售专区): the presell goods in a grid, sorted by the tab chosen (综合 1, 销量 3,
 * 价格↑ 2, 价格↓ 4, the goods lists' sortType codes). Pull down reloads from page 1, pull up loads
 * the next page.
 */
public class PresellPrefectureActivity extends ActivityBase {
    @Bind(R.id.presellZoneTab1)
    TextView tab1;
    @Bind(R.id.presellZoneTab2)
    TextView tab2;
    @Bind(R.id.presellZoneTab3)
    TextView tab3;
    @Bind(R.id.presellZoneTab4)
    TextView tab4;
    @Bind(R.id.presellZoneFrameLayout)
    PtrClassicFrameLayout presellPrefectureFrameLayout;
    @Bind(R.id.presellZoneScrollView)
    ScrollView presellPrefectureScrollview;
    @Bind(R.id.presellZoneGridView)
    GridView gridView;

    /** The sortType sent for the chosen tab. */
    String requestKey = "1";
    /**
     * Holds the last page loaded. A load-more asks for page + 1, and page moves forward only when
     * that page returned items.
     */
    int page = 1;
    /**
     * The adapter is handed this same list, and the list is changed in place and never replaced,
     * so notifyDataSetChanged is enough to redraw.
     */
    ArrayList<Goods> goods = new ArrayList<>();
    PresellGoodsAdapter adapter;
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presell_zone);
        ButterKnife.bind(this);
        setTitle("预售专区");
        adapter = new PresellGoodsAdapter(this, R.layout.new_goods_presell_gridview_item, 2, goods, "IfRecommend", "");
        gridView.setAdapter(adapter);
        // Tab 1 starts selected to match requestKey's starting value "1".
        tab1.setSelected(true);
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        presellPrefectureFrameLayout.setHeaderView(header);
        presellPrefectureFrameLayout.addPtrUIHandler(header);
        // BOTH turns on pull-down refresh as well as pull-up load-more.
        presellPrefectureFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        presellPrefectureFrameLayout.setPtrHandler(new PresellPtrHandler(this));
        // The first load runs from a Handler 200 ms after onCreate instead of inline.
        new Handler().postDelayed(new PresellPrefectureRefresher(this), 200);
    }

    @OnClick({R.id.presellZoneTab1, R.id.presellZoneTab2, R.id.presellZoneTab3, R.id.presellZoneTab4})
    void clickPageViewTabs(View view) {
        TextView[] tabs = {tab1, tab2, tab3, tab4};
        // The keys follow the tab order, so tab2 sends "3" and tab3 sends "2".
        String[] keys = {"1", "3", "2", "4"};
        for (int i = 0; i < tabs.length; i++) {
            // Every tab but the tapped one is deselected, and requestKey takes the key at the
            // tapped tab's index.
            tabs[i].setSelected(tabs[i] == view);
            if (tabs[i] == view) requestKey = keys[i];
        }
        // page is reset and refresh is true, so a tab change always asks for page 1 and replaces
        // the grid.
        page = 1;
        loadData(true, requestKey, true);
    }

    /**
     * refresh replaces the grid with page 1's goods; otherwise the page asked for is appended and
     * page advances once it arrived.
     */
    void loadData(final boolean refresh, String sortType, boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("supplyType", "2");
        // With page 3, a load-more sends pageCount 4, while a refresh always sends 1.
        params.put("pageCount", String.valueOf(refresh ? 1 : page + 1));
        params.put("sortType", sortType);
        if (showLoading) loadingDialog.show(this);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "goods/v41/getpresellProductlist");
        request.a(params);
        ((c.b.a.e.j) request).a(new JsonListCallback<Goods>(Goods.class) {
            @Override
            public void onAfter(List<Goods> list, Exception e) {
                // The dialog and the pull indicator are closed here rather than in onSuccess, so
                // the early return there does not skip closing them.
                super.onAfter(list, e);
                loadingDialog.dismiss();
                presellPrefectureFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(List<Goods> list, Call call, Response response) {
                // A refresh clears the grid even when the list is null or empty, which leaves an
                // empty grid.
                if (refresh) {
                    goods.clear();
                    page = 1;
                } else if (list == null || list.isEmpty()) {
                    ToastHelper.showToast(PresellPrefectureActivity.this, "没有更多数据！");
                    return;
                } else {
                    page++;
                }
                // list can be null here only on a refresh, because the load-more branch already
                // returned for null or empty.
                if (list != null) goods.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
