/*
 * Lists products related to one product in a pull-to-refresh grid. Above the grid it shows that
 * product's image, description, price and minimum order, all taken from intent extras. onCreate
 * fills this header, requests the first page with type "Down", and registers a
 * ProductDetailsRecommendRefreshListener. loadRecommendations sends goodsId, the current pageIndex
 * and associatedFlag "all" to esSearch/goodsAssociated, and hands the reply to a
 * ProductRecommendCallback along with the request type. The paging and list fields are
 * package-visible, and both helpers are given this activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.j;
import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.adapter.ProductRecommendAdapter;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.PullToRefreshScrollView;
import qiso.czc.model.cn.ProductDetailsSeeMore;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * @des 商品推荐的详细列表
 */
public class ProductDetailsRecommendActivity extends ActivityBase implements View.OnClickListener {

    /**
     * 顶布局
     */
    private MyImageView topImage;//商品图片
    private TextView describeView;//商品描述
    private TextView priceView;//商品价格
    private TextView numView;//数量


    PullToRefreshScrollView refreshScrollView;

    Custom_gridView gridView;
    ArrayList<ProductDetailsSeeMore> seeMoreList;
    ProductRecommendAdapter adapter;

    SharedPreferences preferences;
    /**
     * Starts at 1 and is sent as the pageCount parameter; on the first load, pageCount is "1".
     */
    int pageIndex = 1;
    int loadedCount = 0;
    private LoadingDialogHelper dataStore = new LoadingDialogHelper();

    /**
     * The request type is not read here; it is only passed through to ProductRecommendCallback.
     */
    public void loadRecommendations(String requstType) {
        // Re-read from the intent on every call, so every page is requested for the same product.
        // A missing extra puts null under goodsId.
        String ProductGoodsId = getIntent().getStringExtra("ProductGoodsId");

        Map map1 = new HashMap<>();
        String url = AppConfig.apiBaseUrl + "esSearch/goodsAssociated";
        map1.put("associatedFlag", "all");
        map1.put("goodsId", ProductGoodsId);
        map1.put("pageCount", "" + pageIndex);
        g request = a_2.c(url);
        request.a(map1);
        // The cast requires the object returned for this URL to also be a j; the callback is then
        // attached to it.
        j jsonRequest = (j) request;
        jsonRequest.a(new ProductRecommendCallback(this, context, ProductDetailsSeeMore.class, requstType));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.product_details_recommend_imb) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_recommend);
        preferences = getSharedPreferences("shareData", Context.MODE_PRIVATE);

        // 顶布局设置

        topImage = (MyImageView) findViewById(R.id.product_details_recommend_top_imv);
        describeView = (TextView) findViewById(R.id.product_details_recommend_top_describe);
        priceView = (TextView) findViewById(R.id.product_details_recommend_top_price);
        numView = (TextView) findViewById(R.id.product_details_recommend_top_num);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.product_details_recommend_top_pullToRefreshScrollView);
        // Only pull-from-end is enabled, and scrolling stays possible while a refresh is running.
        refreshScrollView.setScrollingWhileRefreshingEnabled(true);
        refreshScrollView.setEnabled(true);
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshScrollView.getRefreshableView().smoothScrollBy(0, 0);
        gridView = (Custom_gridView) findViewById(R.id.product_details_recommend_middle_gridView);


        String topImgUrl = getIntent().getStringExtra("ProductGoodsImg");

        ImageLoaderApplication.getImageLoader().loadUrlDefault(topImage, topImgUrl);
        describeView.setText(getIntent().getStringExtra("ProductDescribe"));
        // Example: a price extra of "12.5" is shown as "¥ 12.5".
        priceView.setText("¥ " + getIntent().getStringExtra("ProductPrice"));
        // Example: a count of "10" and a unit of "kg" give "10kg起订". A missing extra appears as
        // the text "null".
        numView.setText(getIntent().getStringExtra("ProductNum") + getIntent().getStringExtra("ProductMeasurementUnit") + "起订");

        loadRecommendations("Down");
        seeMoreList = new ArrayList<ProductDetailsSeeMore>();
        refreshScrollView.setOnRefreshListener(new ProductDetailsRecommendRefreshListener(this));


    }

}
