/*
 * Shows a brand category screen: an image, a series label and a grid inside a scroll view, all
 * wrapped in a pull-to-refresh frame. onCreate sets the layout, binds the views through
 * ButterKnife and then sets up refreshing, which also schedules a first refresh shortly afterward.
 * loadCategoryData reads the categoryId extra from the launching intent and hands a
 * BrandUnderwearLoadCallback to the request, built with this activity, its context and the
 * BrandClassifyHome type. The package-visible fields hold the page's item list, adapter, loaded
 * data and page number, which starts at 1.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.BrandGridAdapter;
import api.ApiConfig;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.BrandClassifyHome;

/**
 * 内衣界面
 */

public class BrandUnderwear_Activity extends ActivityBase {

    //id名
    @Bind(R.id.underwear_imv)
    MyImageView underwearImv;
    @Bind(R.id.underwear_series)
    TextView underwear_Series;
    @Bind(R.id.underwear_gridview)
    GridView underwearGridview;
    @Bind(R.id.underwear_ClassicFrameLayou)
    PtrClassicFrameLayout underwearClassicFrameLayou;
    @Bind(R.id.underwear_scrollview)
    ScrollView underwearScrollview;
    BrandGridAdapter adapter;
    List<BrandClassifyHome.Item> items = new ArrayList<>();
    //加载分类二的数据
    final void loadCategoryData() {
        // categoryId comes from the intent extra of that name. If the intent lacks it, the value
        // is null and is still passed to builder.b unchanged.
        String categoryId = getIntent().getStringExtra("categoryId");
        c.b.a.e.g builder = c.b.a.a_2
                .c(ApiConfig.baseUrl + "brandZone/getBrandCateSelectRecSon");
        builder.b("categoryId", categoryId);
        ((c.b.a.e.j)builder).a(new BrandUnderwearLoadCallback(this,mContext, BrandClassifyHome.class));
    }

    BrandClassifyHome classifyHome;
    int  page= 1;

    private void initPullRefresh() {
        // The same PullToRefreshHeader is set as the header view and also registered as a UI
        // handler, so it both draws the header and receives the changes in pull state.
        underwearClassicFrameLayou.setPtrHandler(new UnderwearPtrHandler(this));
        PullToRefreshHeader header = new PullToRefreshHeader(mContext);
        underwearClassicFrameLayou.setHeaderView(header);
        underwearClassicFrameLayou.addPtrUIHandler(header);
        // Handler() is created on the main thread here, so UnderwearRefresher runs on that thread
        // 200 ms later, after onCreate has returned.
        new Handler().postDelayed(new UnderwearRefresher(this), 200L);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find the views. Binding must come
        // before initPullRefresh, which uses the bound frame layout.
        setContentView(R.layout.activity_brand_underwear);
        ButterKnife.bind(this);
        initPullRefresh();

    }



}
