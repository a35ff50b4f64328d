/*
 * Shows brands in a two-column staggered grid requested page by page from the brand endpoint.
 * onCreate builds the RecyclerView, shows the loading dialog and asks for page pageCount, which
 * starts at 1. FinderBrandLoadCallback receives the Brand results with the load mode, and refresh
 * and scroll listener classes are then attached. The brands list, pageCount, loading flag and
 * lastVisibleItem are package-private, within reach of those classes.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import java.util.ArrayList;

import qiso.czc.adapter.BrandAdapter;
import qiso.czc.model.cn.Brand;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

public class Finder_BrandActivity extends ActivityBase implements View.OnClickListener{

    SwipeRefreshLayout refreshLayout;

    Context context = this;
    RecyclerView recyclerView;
    BrandAdapter brandAdapter;
    StaggeredGridLayoutManager layoutManager;
    int lastVisibleItem;
    ArrayList<Brand> brands;
    LoadingDialogHelper helper = new LoadingDialogHelper();
    /**
     * Page number appended to the request URL; page 1 gives getBrandcontent?pageCount=1.
     */
    int pageCount = 1;
    boolean loading = false;


    /**
     * Requires brandAdapter to be set first, otherwise the call throws NullPointerException.
     */
    public void setupRefresh() {

        brandAdapter.setOnItemClickListener(new BrandItemClickListener(this));
    }

    public void loadBrands(final String loadMode) {

        String url = AppConfig.apiBaseUrl + "brand/getBrandcontent?pageCount=" + pageCount;
        c.b.a.a_2.b(url).a(new FinderBrandLoadCallback(this, activityContext, Brand.class, loadMode));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.finder_brand_back:
                finish();
                break;
            case R.id.finder_brand_letters:

                Intent intent = new Intent(this, Finder_Brand_WordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_brand);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two spans; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        layoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(layoutManager);
        brands = new ArrayList<>();
        helper.show(context);
        loadBrands("None");

        recyclerView.addItemDecoration(new SpacingItemDecoration(8));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        refreshLayout.setOnRefreshListener(new BrandRefreshListener(this));
        recyclerView.setOnScrollListener(new FinderBrandScrollListener(this));
    }

    /**
     * Pads every item by spacing pixels on the left, right and bottom and leaves the top at zero.
     * Two neighbouring columns therefore sit 2 × spacing apart, which is 16 px for the 8 used
     * here.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }
    }
}
