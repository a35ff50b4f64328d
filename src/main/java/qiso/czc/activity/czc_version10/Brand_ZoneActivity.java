/*
 * Shows a brand area page: a header image sized from the screen width, a grid of brands, and six
 * tab labels, each wired to its own listener class. onCreate reads ImgUrl and BrandId from the
 * intent, sizes and loads the header, sets up the views and listeners, builds requestUrl from
 * BrandId and then calls loadPrefectures. requestUrl must be built before loadPrefectures runs,
 * because that method reads it. loadPrefectures hands a BrandZoneLoadCallback, built with the
 * Brand_Zone.Prefecture type, to the request.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.adapter.BrandZoneAdapter;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.Brand_Zone;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.ScreenMetrics;

/**
 * 品牌圈的界面
 *
 */
public class Brand_ZoneActivity extends ActivityBase {
    /**
     * id加载
     */
    private TextView listTab0;
    private TextView listTab1;
    private TextView listTab2;
    private TextView listTab3;
    private TextView listTab4;
    private TextView listTab5;

    /**
     * Set at construction to this activity, so it refers to the same object as the activity
     * itself.
     */
    private Context context = Brand_ZoneActivity.this;

    private LoadingDialogHelper utilHelper = new LoadingDialogHelper();
    /**
     * 头图片
     */
    private MyImageView headerImage;
    Custom_gridView brandGrid;
    BrandZoneAdapter adapter;
    /**
     * Created empty in initViews rather than at declaration, so it is null until initViews runs.
     */
    List<Brand_Zone.Prefecture> prefectures;

    public String requestUrl;
    public String brandId;

    public void loadPrefectures() {
        // Reads requestUrl at call time, so callers must set it first. The callback receives this
        // activity, its context and the Brand_Zone.Prefecture type.
        c.b.a.a_2.b(requestUrl).a(new BrandZoneLoadCallback(this,
                this.mContext, Brand_Zone.Prefecture.class));
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        // All these lookups need the content view that onCreate sets. prefectures starts empty
        // here, before onClick wires up the tabs.
        brandGrid = (Custom_gridView) findViewById(R.id.brand_all_);
        listTab0 = (TextView) findViewById(R.id.brand_list_tv);
        listTab1 = (TextView) findViewById(R.id.brand_list_tv1);
        listTab2 = (TextView) findViewById(R.id.brand_list_tv2);
        listTab3 = (TextView) findViewById(R.id.brand_list_tv3);
        listTab4 = (TextView) findViewById(R.id.brand_list_tv4);
        listTab5 = (TextView) findViewById(R.id.brand_list_tv5);
        prefectures = new ArrayList<>();

        onClick();

    }
    /**
     * This no-argument overload only registers listeners. Tab 0 gets the area listener, tabs 1 to
     * 3 get the letter filters A, B and C, tab 4 gets a reload listener and tab 5 gets the finder
     * listener.
     */
    public void onClick(){
        listTab0.setOnClickListener(new BrandZoneAreaClickListener(this));
        listTab1.setOnClickListener(new BrandZoneLetterFilterAListener(this));
        listTab2.setOnClickListener(new BrandZoneLetterFilterBListener(this));
        listTab3.setOnClickListener(new BrandZoneLetterFilterCListener(this));
        listTab4.setOnClickListener(new BrandZoneReloadClickListener(this));
        listTab5.setOnClickListener(new BrandFinderClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brand_zone);
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        headerImage = (MyImageView) findViewById(R.id.finder_brand_zone_listview_listing);
        //得到图片地址
        String imgUrl = getIntent().getStringExtra("ImgUrl");
        //得到id
        brandId = getIntent().getStringExtra("BrandId");
        RelativeLayout.LayoutParams headerImageLayoutParams = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        // Height keeps a 37:10 width-to-height ratio using integer division; a 1080 px wide screen
        // gives 1080 * 10 / 37 = 291 px. Multiplying before dividing keeps the precision.
        headerImageLayoutParams.height = ScreenMetrics.getScreenWidth(this) * 10 / 37;
        headerImageLayoutParams.width = ScreenMetrics.getScreenWidth(this);
        headerImage.setLayoutParams(headerImageLayoutParams);
        ImageLoaderApplication.getImageLoader().loadUrlDefault(headerImage, imgUrl);

        initViews();

        // brandId is appended as areaId, together with a fixed letter range from a to e. A missing
        // BrandId extra turns into the text "null" in the URL.
        requestUrl = AppConfig.apiBaseUrl + "found/showAreaBrands?begin=a&end=e&areaId=" + brandId;

        //请求品牌数据
        loadPrefectures();

        scrollView.smoothScrollBy(0, 0);

    }


    /**
     * This overload reacts only to the top guide button, which closes the screen; any other view
     * id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finder_brand_zone_top_guideButton:
                this.finish();
                break;
            default:
                break;
        }
    }
}
