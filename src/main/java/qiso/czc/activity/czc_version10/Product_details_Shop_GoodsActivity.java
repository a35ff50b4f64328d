/*
 * Shows a shop's goods in a two-column pull-to-refresh grid. onCreate sets the title from
 * companyName, enables pulling both ways with a ShopGoodsRefreshListener, and makes the first load
 * with mode None. loadGoods sends the company id, pageCount, a page size of 20, sortType 1 and the
 * user's uid to esSearch/company, and ShopGoodsListCallback gets the mode to decide how goodsList
 * is filled.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.GoodsGridAdapter;
import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.customview.widget.PullToRefreshGridView;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.GlideImageLoader;

/**
 * All goods of one shop in a grid; pull down reloads, pull up loads the next page. Started with
 * "companyId" and optionally "companyName".
 */
public class Product_details_Shop_GoodsActivity extends ActivityBase implements View.OnClickListener {
    Context context = this;
    List<Goods> goodsList = new ArrayList<Goods>();
    GoodsGridAdapter goodsAdapter;
    GridView goodsGridView;
    PullToRefreshGridView refreshView;
    GlideImageLoader imageLoader = ImageLoaderApplication.getImageLoader();
    String companyId;
    /**
     * Page number sent with each load, starting at 1; loadGoods itself never changes it.
     */
    int pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_shop_goods);
        companyId = getIntent().getStringExtra("companyId");
        ((TextView) findViewById(R.id.shop_goods_title)).setText(getIntent().getStringExtra("companyName"));
        findViewById(R.id.shop_goods_back).setOnClickListener(this);
        refreshView = (PullToRefreshGridView) findViewById(R.id.shop_goods_refresh);
        // BOTH lets the grid be pulled from the top and from the bottom, and each pull goes to the
        // refresh listener.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(new ShopGoodsRefreshListener(this));
        goodsGridView = refreshView.getRefreshableView();
        // Columns are set on the inner grid, not on the pull-to-refresh wrapper.
        goodsGridView.setNumColumns(2);
        loadGoods("None");
    }

    /**
     * loadMode "None" first load, "Down" after a pull (the results are appended to goodsList).
     */
    void loadGoods(String loadMode) {
        Map<String, String> params = new HashMap<>();
        params.put("companyUserId", companyId);
        // Concatenation with an empty string turns the page number into text, so 2 is sent as "2".
        params.put("pageCount", "" + pageCount);
        params.put("pageSize", "20");
        params.put("sortType", "1");
        params.put("uid", ImageLoaderApplication.getUid());
        c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + "esSearch/company");
        request.a(params);
        ((c.b.a.e.h) request).a(new ShopGoodsListCallback(this, context, Goods.class, loadMode));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shop_goods_back) {
            finish();
        }
    }
}
