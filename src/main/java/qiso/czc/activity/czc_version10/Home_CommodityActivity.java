/*
 * Recommended goods list with paging. onCreate sets a PullToRefreshHeader as both the header view
 * and a UI handler of the frame, sets HomeCommodityRefreshHandler as its handler, and makes the
 * first request. loadCommodities sends the current pageCount with ifRecommend 1 and sortType 1 to
 * goods/v41/getClassitfyProductlist, and passes its mode string on to HomeCommodityCallback. The
 * refresh handler changes pageCount and commodityList directly.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import qiso.czc.adapter.CommodityAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.Commodity;
import qiso.czc.utils.common.AppConfig;

/**
 * Commodity list of the old home page (recommended goods), with pull down and pull up paging.
 */
public class Home_CommodityActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Hides the context field inherited from ActivityBase; the request callback is given this
     * activity.
     */
    Context context = this;
    List<Commodity> commodityList = new ArrayList<Commodity>();
    CommodityAdapter commodityAdapter;
    ListView commodityListView;
    PtrClassicFrameLayout refreshView;
    /**
     * Current page, starting at 1. The refresh handler resets it to 1 or increments it before it
     * calls loadCommodities.
     */
    int pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_commodity);
        findViewById(R.id.home_commodity_back).setOnClickListener(this);
        commodityListView = (ListView) findViewById(R.id.home_commodity_listview);
        refreshView = (PtrClassicFrameLayout) findViewById(R.id.home_commodity_refresh);
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        refreshView.setHeaderView(header);
        // Registered as a UI handler too, so the header receives the frame's pull-state updates as
        // well as being shown.
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new HomeCommodityRefreshHandler(this));
        // The first load uses mode "None", distinct from the "Down" and "Up" modes used by the
        // refresh handler.
        loadCommodities("None");
    }

    /**
     * sortOrder "None" builds the list; "Down" and "Up" add to it.
     */
    void loadCommodities(String sortOrder) {
        Map<String, String> params = new HashMap<>();
        params.put("ifRecommend", "1");
        params.put("pageCount", "" + pageCount);
        params.put("sortType", "1");
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "goods/v41/getClassitfyProductlist");
        request.a(params);
        ((c.b.a.e.j) request).a(new HomeCommodityCallback(this, context, Commodity.class, sortOrder));
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so no other id reaches this method.
        if (v.getId() == R.id.home_commodity_back) {
            finish();
        }
    }
}
