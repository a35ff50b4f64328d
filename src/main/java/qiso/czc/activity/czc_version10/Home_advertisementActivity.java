/*
 * Shows an advertisement landing page: a banner image sized from the screen width, above a grid of
 * goods found by a keyword search. onCreate binds the views, reads the keyword from the "name"
 * extra, then calls loadHeader. loadHeader resets goodsList and starts the first searchGoods
 * request before loading the "Img" image. Results go to HomeAdvertisementCallback.
 * Pull-to-refresh, the back button and grid item taps each go to a separate listener class that
 * receives this activity.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import qiso.czc.adapter.AdvertisementGoodsAdapter;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.customview.widget.PullToRefreshScrollView;
import qiso.czc.model.cn.NewSeek;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;

/**
 * 广告跳转详情页面
 *
 */
public class Home_advertisementActivity extends ActivityBase {
    private LayoutInflater inflater;
    Custom_gridView gridView;
    private LinearLayout layoutContainer;
    PullToRefreshScrollView scrollView;
    Context context;
    /**
     * Created fresh in loadHeader, so it is null until onCreate has run loadHeader.
     */
    ArrayList<NewSeek.GoodsListBean> goodsList;
    /**
     * Set only from the "name" extra; when that extra is absent it stays null and is concatenated
     * into the URL as the text null.
     */
    private String searchKeyword;
    AdvertisementGoodsAdapter adapter;
    /**
     * Page number sent with every search; it starts at 1 and nothing in this class changes it.
     */
    int pageCount =1;
    //添加广告头（每个页面都不同）  都可以穿参数
    public void loadHeader(){
        String imgStr = getIntent().getStringExtra("Img");
        LinearLayout shopLayout = (LinearLayout) findViewById(R.id.shop_layout);
        TextView shopTv = (TextView) findViewById(R.id.title);
        MyImageView Img = (MyImageView) findViewById(R.id.Img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) Img.getLayoutParams();  //适应宽高
        // The height is half the screen width, which gives a 2:1 banner; for example, a 1080 px
        // wide screen gives 1080 x 540.
        layoutParams.height = ScreenMetrics.getScreenWidth(context) / 2;
        layoutParams.width = ScreenMetrics.getScreenWidth(context);
        Img.setLayoutParams(layoutParams);
        shopLayout.setBackgroundResource(R.drawable.top_gray);
        shopTv.setText("");
        goodsList=new ArrayList<>();
        // Passes "None" as str, which searchGoods forwards unchanged to HomeAdvertisementCallback.
        searchGoods("None");
        ImageLoaderApplication.getInstance().displayImage(Img, imgStr);
    }

    public void searchGoods(String str){
        String  uid = ImageLoaderApplication .getUid();

        // The query is built from searchKeyword, the current uid, pageCount and a fixed sortType
        // of 1.
        String url=AppConfig.apiBaseUrl+"goods/v41/searchGoods?searchcontent=" +searchKeyword+"&uid="+uid+"&pageCount="+pageCount+"&sortType=" + 1;
        DebugLog.logError("fddfdgdf",url);
        // The callback receives this activity, the base class's activityContext, NewSeek.class and
        // the caller's str label.
        c.b.a.a_2.b(url)
                .a(new HomeAdvertisementCallback(this,activityContext, NewSeek.class,str));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before loadHeader, which passes it to ScreenMetrics for the banner
        // size.
        context=Home_advertisementActivity.this;
        setContentView(R.layout.activity_event_brand);
        inflater= (LayoutInflater) context.getSystemService("layout_inflater");
        scrollView= (PullToRefreshScrollView) findViewById(R.id.scrollView);
        scrollView.setScrollingWhileRefreshingEnabled(true);
        scrollView.setEnabled(true);
        gridView= (Custom_gridView) findViewById(R.id.event_title_girdView);
        layoutContainer= (LinearLayout) findViewById(R.id.Layout_ll);
        LinearLayout timelayout= (LinearLayout) findViewById(R.id.timeLyout);
        timelayout.setVisibility(View.GONE);
        // Read before loadHeader so that the first search already carries the keyword.
        if(getIntent().getStringExtra("name")!=null){
            searchKeyword=getIntent().getStringExtra("name");
        }
        scrollView.getRefreshableView().smoothScrollBy(0,0);
        loadHeader();
        ImageButton close=(ImageButton)findViewById(R.id.back_btn);
        close.setOnClickListener(new HomeAdCloseListener(this
        ));
        scrollView.setOnRefreshListener(new HomeAdvertisementRefreshListener(this));
        gridView.setOnItemClickListener(new GoodsItemClickListener(this));
    }

}
