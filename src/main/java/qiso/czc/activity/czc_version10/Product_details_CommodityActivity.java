/*
 * Two-tab product page over a ViewPager: page 0 is a ProductDetailsFragment for the goods and page
 * 1 a ProductBottomFragment. onCreate sizes the indicator line to one tab width, attaches the
 * adapter and a ProductPageChangeListener, and starts on tab 0; tab clicks go to AnimationTask and
 * ProductTabClickListener. selectTab recolours the tabs and, unless an animation is running, moves
 * the indicator under the chosen tab. The chat button asks ProductInfoLoader for the goods info
 * with the user's uid and a GoodsChatCallback.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import qiso.czc.fragment.home.ProductBottomFragment;
import qiso.czc.fragment.home.ProductDetailsFragment;
import qiso.czc.im.chat.ProductInfoLoader;
import qiso.czc.service.cn.ImageLoaderApplication;

/**
 * Older product page: a goods tab (main picture) and a details tab (pictures and parameters),
 * with a chat button to the supplier. Started with "Good_Id" and "supplierId".
 */
public class Product_details_CommodityActivity extends ActivityBase implements View.OnClickListener {
    /** Page shown now, the page before the last scroll, and the pager's scroll state. */
    static int currentPage;
    static int previousPage;
    /**
     * Being static, these three fields are shared by every instance of this page; onCreate resets
     * the two page fields but leaves scrollState as it was.
     */
    static int scrollState;

    String goodsId;
    String supplierId;
    ViewPager viewPager;
    /** The line under the selected tab. */
    View indicator;
    int tabWidth;
    int indicatorBaseX;
    boolean pageLocked;
    /**
     * Cleared by every selectTab call.
     */
    boolean isTabClicked;
    boolean isAnimating;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_commodity);
        goodsId = getIntent().getStringExtra("Good_Id");
        supplierId = getIntent().getStringExtra("supplierId");
        // Reset because the static page fields would otherwise keep values from an earlier page.
        currentPage = 0;
        previousPage = 0;

        tabs = new TextView[]{(TextView) findViewById(R.id.commodity_tab_goods), (TextView) findViewById(R.id.commodity_tab_details)};
        tabs[0].setOnClickListener(new AnimationTask(this));
        tabs[1].setOnClickListener(new ProductTabClickListener(this));
        findViewById(R.id.commodity_back).setOnClickListener(this);
        findViewById(R.id.commodity_chat).setOnClickListener(this);

        indicator = findViewById(R.id.commodity_indicator);
        // Screen width split evenly over the tabs: on a 1080-pixel screen each tab and the
        // indicator are 540 wide, and tab 1 puts the indicator at translationX 540.
        tabWidth = getResources().getDisplayMetrics().widthPixels / tabs.length;
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.width = tabWidth;
        indicator.setLayoutParams(params);

        viewPager = (ViewPager) findViewById(R.id.commodity_viewpager);
        viewPager.setAdapter(new CommodityPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ProductPageChangeListener(this));
        selectTab(0);
    }

    /**
     * Puts both tabs back to their normal colour.
     */
    void resetTabs() {
        for (TextView tab : tabs) {
            tab.setTextColor(getResources().getColor(R.color.hint));
        }
    }

    void selectTab(int position) {
        // All tabs go back to the hint colour first, so exactly one tab is red afterwards.
        resetTabs();
        tabs[position].setTextColor(getResources().getColor(R.color.red));
        // While an animation is running, the indicator is left alone so it is not snapped to the
        // tab mid-move.
        if (!isAnimating) {
            indicator.setTranslationX(position * tabWidth);
        }
        isTabClicked = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commodity_back:
                finish();
                break;
            case R.id.commodity_chat:
                ProductInfoLoader.fetchProductInfo(ImageLoaderApplication.getUid(), goodsId, new GoodsChatCallback(this));
                break;
        }
    }

    class CommodityPagerAdapter extends FragmentPagerAdapter {
        CommodityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gets ProductBottomFragment; getCount keeps positions to 0
            // and 1.
            if (position == 0) {
                return ProductDetailsFragment.newInstance(0, goodsId, null);
            }
            return ProductBottomFragment.newInstance(goodsId);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
