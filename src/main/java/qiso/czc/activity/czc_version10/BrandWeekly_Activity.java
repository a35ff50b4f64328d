/*
 * Shows the weekly featured brands: a web page on top, a goods grid with an empty-state view, and
 * a pull-to-refresh frame around a scroll view. onCreate binds the views, gets a LayoutInflater,
 * sets the title, links the grid to its empty view and starts pull-to-refresh, which schedules a
 * first refresh. loadBrands puts pageIndex into the request map as pageCount and passes its reset
 * flag on to BrandWeeklyCallback. loadWebPage loads a URL with the stored token and user id
 * appended, and onClick opens the goods list for brandId.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.BrandWeekly_Adapter;
import api.ApiConfig;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.BrandWeekly;
import qiso.czc.model.cn.Goods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DebugLog;

/**
 * 品牌每周大牌
 */
public class BrandWeekly_Activity extends ActivityBase {
    //id名
    @Bind(R.id.weeklybrand_webview)
    WebView weeklybrandWebview;
    @Bind(R.id.brand_more)
    TextView brandMore;
    @Bind(R.id.weeklybrand_gridview)
    GridView weeklybrandGridview;
    @Bind(R.id.weeklybrand_ClassicFrameLayout)
    PtrClassicFrameLayout weeklybrandClassicFrameLayout;
    @Bind(R.id.weeklybrand_scrollview)
    ScrollView weeklybrand_Scrollview;
    @Bind(R.id.emptyView)
    ViewGroup emptyView;
    @Bind(R.id.weeklybrand_gridview_rl)
    LinearLayout weeklyRl;
    //刷新的请求参数
    int pageIndex = 1;
    /**
     * brandId stays null until it is set from outside this class. onClick forwards it as the
     * Kind_Id extra.
     */
    String brandId;
    List<Goods> goods = new ArrayList<>();
    BrandWeekly_Adapter adapter;
    /**
     * Assigned in onCreate; showEmptyView depends on it, so showEmptyView cannot run before
     * onCreate.
     */
    private LayoutInflater inflater;

    /*下拉刷新*/
    private void initPullRefresh() {
        weeklybrandClassicFrameLayout
                .setPtrHandler(new BrandWeeklyRefreshHandler(this));
        PullToRefreshHeader header = new PullToRefreshHeader(mContext);
        weeklybrandClassicFrameLayout.setHeaderView(header);
        weeklybrandClassicFrameLayout.addPtrUIHandler(header);
        // The Handler is created on the main thread, so WeeklyBrandRunnable runs there 200 ms
        // later, after onCreate has returned.
        new Handler().postDelayed(new WeeklyBrandRunnable(this), 200L);
    }

    final void loadBrands(boolean reset) {
        Map<String,String> map = new HashMap<>();
        // Concatenation turns the int into text; for example, pageIndex 2 gives a pageCount of
        // "2".
        map.put("pageCount",""+pageIndex);
        DebugLog.logError("fdfsdfsdfsfds",map);
        c.b.a.e.g b = c.b.a.a_2.c(ApiConfig.baseUrl + "esSearch/bigBrand");
        // The reset flag goes to BrandWeeklyCallback together with BrandWeekly.class.
        b.a(map);
        ((c.b.a.e.j) b).a(new BrandWeeklyCallback(this, BrandWeekly.class, reset));
    }

    public void showEmptyView() {
        // The none_thing layout is inflated without a parent, and its none_layout child is taken
        // out so it can be placed into weeklyRl.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);
        // The empty layout fills weeklyRl.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        weeklyRl.addView(ll, layoutParams);
        // none_text is looked up through the activity only after the empty layout has been added
        // to weeklyRl. Before that addView, the lookup could not reach the inflated copy.
        TextView none_text = (TextView) findViewById(R.id.none_text);
        none_text.setText("暂无相关的商品！");
    }

    public void  loadWebPage(String url){
        //来加载该网页
        String longTaken= ImageLoaderApplication.getPreferences().getString("longToken","");
        String userId= ImageLoaderApplication.getPreferences().getString("userId","");
        // The url argument is appended directly and followed by &apiToken and &uid, so it must
        // already carry a query string. For example, url "page?id=5" yields baseUrl +
        // "page?id=5&apiToken=<token>&uid=<id>". Missing preferences default to empty values.
        weeklybrandWebview.loadUrl(ApiConfig.baseUrl+url+"&apiToken="+longTaken+"&uid="+userId);
        DebugLog.logError("DASdsadas",ApiConfig.baseUrl+url);
        //设置webChromeClient
        ProgressChromeClient chromeClient = new ProgressChromeClient();
        weeklybrandWebview.setWebChromeClient(chromeClient);

        //设置WebViewClient
        PageWebViewClient  pageWebViewClient = new PageWebViewClient();
        weeklybrandWebview.setWebViewClient(pageWebViewClient);


    }

    @OnClick(R.id.brand_more)
    public void onClick() {
        // String.valueOf logs "null" instead of throwing when brandId has not been set.
        Log.e("eeeee", String.valueOf(brandId));
        Intent intent = new Intent();
        intent.setClass(mContext, List_InformationGoodsActivity.class);
        // The two extras pair the key name brandCompanyId with the brand id value.
        intent.putExtra("Kind_IfBrand", "brandCompanyId");
        intent.putExtra("Kind_Id", brandId);
        startActivity(intent);
    }

    private class ProgressChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class PageWebViewClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weeklybrand);
        ButterKnife.bind(this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setTitle("每周大牌");
        // setEmptyView makes the grid hide itself and show emptyView whenever its adapter is
        // missing or has no items.
        weeklybrandGridview.setEmptyView(emptyView);
        // Runs after ButterKnife.bind, since it uses the bound refresh frame.
        initPullRefresh();

    }

}
