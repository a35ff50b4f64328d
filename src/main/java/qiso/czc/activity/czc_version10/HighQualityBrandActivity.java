/*
 * Brand list inside a pull-to-refresh frame. Paging is driven by HighQualityBrandRefreshHandler,
 * and a LayoutRefreshRunnable posted 200 ms after onCreate starts the first load. loadBrands sends
 * pageIndex to brandZone/getHighQualityBrand and passes the refresh flag on to
 * BrandFingerpostCallback, which gets this activity.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import qiso.czc.adapter.HighQualityBrandAdapter;
import qiso.czc.model.cn.BrandFingerpost;
import qiso.czc.utils.common.AppConfig;

/**
 * 优质品牌：每个品牌一行商品，下拉刷新、上拉加载
 */
public class HighQualityBrandActivity extends ActivityBase {
    /**
     * Set in onCreate from high_quality_brand_ptr and high_quality_brand_list.
     */
    PtrClassicFrameLayout refundAfterSaleClassicFrameLayout;
    ListView refundAfterSaleRecyclerView;
    List<BrandFingerpost> brandList = new ArrayList<>();
    HighQualityBrandAdapter brandAdapter;
    /**
     * Starts at 1 and is sent as pageCount. loadBrands reads it but never changes it.
     */
    int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_quality_brand);
        ((TextView) findViewById(R.id.title)).setText("优质品牌");
        findViewById(R.id.back_btn).setOnClickListener(new FinishOnClickListener(this));
        refundAfterSaleClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.high_quality_brand_ptr);
        refundAfterSaleRecyclerView = (ListView) findViewById(R.id.high_quality_brand_list);
        brandAdapter = new HighQualityBrandAdapter(this, brandList);
        refundAfterSaleRecyclerView.setAdapter(brandAdapter);
        refundAfterSaleClassicFrameLayout.setPtrHandler(new HighQualityBrandRefreshHandler(this));
        // The first load is posted to a Handler made on the main thread, so it runs after onCreate
        // returns rather than inline.
        new Handler().postDelayed(new LayoutRefreshRunnable(this), 200L);
    }

    public void loadBrands(boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("pageCount", "" + pageIndex);
        c.b.a.e.g builder = c.b.a.a_2.c(AppConfig.apiBaseUrl + "brandZone/getHighQualityBrand");
        builder.a(params);
        ((c.b.a.e.j) builder).a(new BrandFingerpostCallback(this, BrandFingerpost.class, refresh));
    }
}
