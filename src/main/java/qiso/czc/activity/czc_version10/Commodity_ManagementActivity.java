/*
 * Hosts three product pages in a ViewPager: on sale, awaiting shelving and awaiting review. Three
 * title views sit above the pager, with a red cursor under the selected one. onCreate finds the
 * titles, reads the screen width, binds title clicks, then builds three
 * Commodity_ManagementFragment pages and hands them to TabFragmentAdapter. Title clicks only
 * change the pager's page. TabPageChangeListener reacts to every page change by sliding the cursor
 * and recolouring the titles, so taps and swipes take the same path. The current page is saved
 * under "position" and restored when the activity is recreated.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.fragment.home.Commodity_ManagementFragment;

public class Commodity_ManagementActivity extends FragmentActivityBase implements View.OnClickListener {
    private ViewPager viewPager;
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Static, so a single value is shared by every instance of this activity.
     */
    public static int cursorOffset;
    public static int tabCount;
    public static int selectedTab;
    /**
     * Starts at 0, in which case indicatorWidth reduces to screenWidth / 3.
     */
    private int pageOffset = 0;
    /**
     * Page the cursor currently sits under; onPageSelected animates from it and then updates it.
     */
    private int currentPosition = 0;
    TextView cursorView;
    int screenWidth;
    int cursorWidth;
    private TextView offShelfTitle;
    private TextView reviewTitle;
    TextView onSaleTitle;
    private List<TextView> titleViews;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", viewPager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The saved page is read back and, once super has restored the views, the pager is moved
        // to it.
        savedPosition = savedInstanceState.getInt("position");
        super.onRestoreInstanceState(savedInstanceState);
        viewPager.setCurrentItem(savedPosition);
    }

    /**
     * Also written by getItem, so after a restore it can be replaced by the position of the last
     * fragment the adapter creates.
     */
    private int savedPosition = 0;

    //利用adapter关联viewpager和fragment
    public class TabFragmentAdapter extends android.support.v4.app.FragmentPagerAdapter {

        private List<Fragment> fragments;
        /**
         * The titles fix the page count at three, so the fragments list passed in needs at least
         * three entries, in the same order as the titles.
         */
        private final List<String> titles = new ArrayList<>();

        public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.titles.add("销售中");
            this.titles.add("待上架");
            this.titles.add("待审核");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return this.titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it must create a page's fragment, so
            // this records the last page created, not necessarily the page on screen.
            savedPosition = position;
            return this.fragments.get(position);
        }
    }

    /**
     * 设置选中的Tab
     */
    public class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int index) {
            tabIndex = index;
        }

        @Override
        public void onClick(View v) {
            // Only moves the pager; the cursor and title colours follow from
            // TabPageChangeListener.
            viewPager.setCurrentItem(tabIndex);
        }
    }

    /**
     * 页卡切换监听
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Computed once, when the listener is constructed, so screenWidth must already be set;
         * onCreate runs initCursor before creating the listener. Example: a 1080-pixel screen with
         * pageOffset 0 gives 360, so tab 2 sits 720 pixels from tab 0.
         */
        int indicatorWidth = 2 * pageOffset + (screenWidth / 3); // 每页游标移动的距离

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // 偏移量
            Animation animation = new TranslateAnimation(indicatorWidth * currentPosition, indicatorWidth
                    * position, 0, 0);
            // Updated only after the start offset has been taken from it, so the next animation
            // starts where this one ends; going from page 0 to page 2 with width 360 slides from 0
            // to 720.
            currentPosition = position;
            // fillAfter keeps the cursor drawn at the end offset, since a TranslateAnimation does
            // not move the view itself.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorView.startAnimation(animation);
            // The selected title gets the highlight colour and the other two the normal title
            // colour; titleViews index order matches page order.
            switch (position) {
                case 0:
                    titleViews.get(0).setTextColor(getResources().getColor(R.color.hlb_home_top_listview));
                    titleViews.get(1).setTextColor(getResources().getColor(R.color.top_title));
                    titleViews.get(2).setTextColor(getResources().getColor(R.color.top_title));
                    break;
                case 1:
                    titleViews.get(1).setTextColor(getResources().getColor(R.color.hlb_home_top_listview));
                    titleViews.get(0).setTextColor(getResources().getColor(R.color.top_title));
                    titleViews.get(2).setTextColor(getResources().getColor(R.color.top_title));
                    break;
                case 2:
                    titleViews.get(0).setTextColor(getResources().getColor(R.color.top_title));
                    titleViews.get(1).setTextColor(getResources().getColor(R.color.top_title));
                    titleViews.get(2).setTextColor(getResources().getColor(R.color.hlb_home_top_listview));
                    break;
            }
        }
    }

    private void bindTabClicks() {
        // 标题点击事件
        onSaleTitle.setOnClickListener(new TabClickListener(0));
        offShelfTitle.setOnClickListener(new TabClickListener(1));
        reviewTitle.setOnClickListener(new TabClickListener(2));
        // 创建titles
        titleViews = new ArrayList<>();
        titleViews.add(onSaleTitle);
        titleViews.add(offShelfTitle);
        titleViews.add(reviewTitle);
        // 默认选中第一个标题的颜色
        onSaleTitle.setTextColor(getResources().getColor(R.color.hlb_home_top_listview));
    }

    /**
     * 获取屏幕宽度并在布局完成后设置游标
     */
    private void initCursor() {
        // 获取分辨率宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Read here so TabPageChangeListener can derive its per-page cursor distance from it.
        screenWidth = dm.widthPixels;
        // Hands ToolbarLayoutListener to the first title's view tree; global-layout callbacks come
        // after views are measured, when their sizes are known.
        onSaleTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarLayoutListener(this));
    }
    /**
     * 绑定控件
     */
    private void findTitleViews() {
        onSaleTitle = (TextView) findViewById(R.id.title1);
        offShelfTitle = (TextView) findViewById(R.id.title2);
        reviewTitle = (TextView) findViewById(R.id.title3);
        cursorView = (TextView) findViewById(R.id.red_cursor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commodity_management_back://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化
     */
    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_management);
        findTitleViews();
        initCursor();
        bindTabClicks();
        SharedPreferences share = getSharedPreferences("shareData", MODE_PRIVATE);
        viewPager = (ViewPager) findViewById(R.id.myView_pager);
        // Keeps one page on each side of the current one; with three pages, all stay alive while
        // the middle page shows.
        viewPager.setOffscreenPageLimit(1);

        // Each page gets its index and the same "shareData" preferences.
        mFragments.add(Commodity_ManagementFragment.newInstance(0, share));
        mFragments.add(Commodity_ManagementFragment.newInstance(1, share));
        mFragments.add(Commodity_ManagementFragment.newInstance(2, share));
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Attached after setCurrentItem(0), so the starting page is not reported to the listener;
        // bindTabClicks colours the first title itself.
        viewPager.setOnPageChangeListener(new TabPageChangeListener());
    }
}
