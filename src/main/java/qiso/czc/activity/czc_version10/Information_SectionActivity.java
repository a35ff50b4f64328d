/*
 * Builds the information centre as a ViewPager joined to a PagerSlidingTabStrip, then requests the
 * categories from found/showInfoCategory with InformationSectionCallback. SectionPagerAdapter
 * takes two lists, titles and uuids. It adds one TextView tab per title to the strip and makes one
 * Information_SectionFragment per position. Nothing in this class sets the pager's adapter; the
 * public adapter class is there for code that has the category lists.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.List;

import qiso.czc.customview.widget.PagerSlidingTabStrip;
import qiso.czc.fragment.home.Information_SectionFragment;
import qiso.czc.model.cn.Information_Top;
import qiso.czc.utils.common.AppConfig;

/**
 * 资讯中心：每个资讯分类一页（found/showInfoCategory 给出分类）
 */
public class Information_SectionActivity extends ActivityBase {
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_section);
        setTitle("资讯中心");
        viewPager = (ViewPager) findViewById(R.id.information_section_viewpager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.information_section_tabs);
        // The strip is joined to the pager before any categories exist. The tab views come later,
        // from the addTabView calls in SectionPagerAdapter.
        tabStrip.setViewPager(viewPager);
        c.b.a.a_2.b(AppConfig.apiBaseUrl + "found/showInfoCategory").a(new InformationSectionCallback(this, this, Information_Top.class));
    }

    /**
     * 每个分类一页，并在标签栏加上分类名
     */
    public class SectionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * titles alone sets the page count. uuids is handed whole to every fragment together with
         * its position.
         */
        final List<String> titles;
        final List<String> uuids;

        public SectionPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<String> uuids) {
            super(fragmentManager);
            this.titles = titles;
            this.uuids = uuids;
            // Tabs are added in title order while the adapter is built, so tab i matches page i.
            // Each new adapter adds its own set of tabs.
            for (String title : titles) {
                TextView tab = new TextView(Information_SectionActivity.this);
                tab.setText(title);
                // The padding is in raw pixels, 24 on the sides and 12 above and below, with no dp
                // conversion.
                tab.setPadding(24, 12, 24, 12);
                tabStrip.addTabView(tab);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // A state pager adapter can drop pages and ask for them again, so each call builds a
            // new fragment.
            return Information_SectionFragment.newInstance(position, uuids);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
