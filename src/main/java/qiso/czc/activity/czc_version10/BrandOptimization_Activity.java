/*
 * Sets up a list whose adapter shares brandList with BrandOptimizationCallback, adds a
 * pull-to-refresh frame with its own header, and makes a first loadData call. loadData sends the
 * current page as pageCount. The callback reads the same page field to choose between replacing
 * and appending, so page must still hold the requested page number when the reply arrives. Refresh
 * gestures go to BrandOptimizationRefreshHandler, which is given this activity.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import qiso.czc.adapter.BrandFingerpostAdapter;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.BrandFingerpost;
import qiso.czc.utils.common.AppConfig;

/**
 * Selected brands, one row per brand with its first product; pull down reloads, pull up pages.
 */
public class BrandOptimization_Activity extends ActivityBase implements View.OnClickListener {
    PtrClassicFrameLayout refreshLayout;
    ListView recyclerview_Brand_optimization;
    List<BrandFingerpost> brandList = new ArrayList<BrandFingerpost>();
    BrandFingerpostAdapter adapter;
    /**
     * One-based page number; the value 1 means the reply replaces the list.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_optimization);
        ((TextView) findViewById(R.id.title)).setText("品牌优选");
        findViewById(R.id.back_btn).setOnClickListener(this);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.brand_optimization_ptr);
        recyclerview_Brand_optimization = (ListView) findViewById(R.id.brand_optimization_list);
        adapter = new BrandFingerpostAdapter(this, brandList);
        recyclerview_Brand_optimization.setAdapter(adapter);
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        // The header is both the visible view and a UI handler, so it follows the pull states.
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new BrandOptimizationRefreshHandler(this));
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    /**
     * Loads the brands of page; page 1 replaces the list.
     */
    void loadData() {
        Map<String, String> params = new HashMap<>();
        // Sent as text; for example, page 3 becomes "3".
        params.put("pageCount", "" + page);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "brandZone/getBrandOptimization");
        request.a(params);
        ((c.b.a.e.j) request).a(new BrandOptimizationCallback(this, BrandFingerpost.class));
    }
}
