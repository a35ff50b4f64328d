/*
 * Favorites screen. It binds its tab strip and pager through ButterKnife, then fills a
 * TabPagerAdapter tied to both views with four tabs, each backed by a fragment class.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import qiso.czc.adapter.TabPagerAdapter;
import qiso.czc.customview.widget.PagerSlidingTabStrip;
import qiso.czc.fragment.home.CollectionBrandFragment;
import qiso.czc.fragment.home.CollectionCompanyFragment;
import qiso.czc.fragment.home.CollectionGoodsFragment;
import qiso.czc.fragment.home.CollectionInformationFragment;

/**
 * 收藏夹
 */
public class UserCollectionActivity extends ActivityBase{

    @Bind(R.id.slidingTabStrip)
    PagerSlidingTabStrip tabStrip;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    Context context;


    private void initViewPager(){

        // With four tabs, an offscreen limit of 4 keeps every page's fragment alive while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(4);
        tabStrip.setAllowWidthFull(true);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabStrip, viewPager);
        pagerAdapter.addTab("商品", null, CollectionGoodsFragment.class, null);
        pagerAdapter.addTab("品牌", null, CollectionBrandFragment.class, null);
        pagerAdapter.addTab("厂家", null, CollectionCompanyFragment.class, null);
        pagerAdapter.addTab("资讯",null,CollectionInformationFragment.class,null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // bind must follow setContentView so the views exist, and must precede initViewPager,
        // which dereferences tabStrip and viewPager.
        ButterKnife.bind(this);
        setTitle("收藏夹");
        context = this;
        initViewPager();
    }
}
