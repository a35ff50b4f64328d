/*
 * Shows three coupon lists in a swipeable pager under three tabs, with a red cursor view that
 * slides under the selected tab and red text on the selected tab. Page index i always matches tab
 * i: cash is 0, coupon is 1 and the second coupon tab is 2. The "my_voucher" extra picks the
 * starting page: null gives 0, "0" gives 1, and any other value gives 2. onCreate must call
 * initTabs, then setupCursorLayout, then initPager, because each step reads fields the previous
 * one sets. Later tab clicks only change the pager page, and the page-change listener then moves
 * the cursor and recolours the tabs.
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.fragment.home.CouponFragment;

public class CouponActivity extends FragmentActivityBase implements View.OnClickListener {

    private TextView title;

    /**
     * Holds the tabs in page order, so tabs.get(i) is the tab for pager page i.
     */
    private List<TextView> tabs;
    private BroadcastReceiver receiver;
    TextView couponTab;
    TextView cashTab;
    TextView coupon2Tab;
    TextView cursor;
    private ViewPager pager;
    /**
     * Filled with the display width in pixels by setupCursorLayout, which runs before any cursor
     * offset is computed.
     */
    int screenWidth;
    int cursorOffset;
    ViewTreeObserver layoutObserver;
    /**
     * Added on both sides of a third of the screen width to give the cursor step per page; it
     * starts at 0.
     */
    private int cursorInset = 0;

    /**
     * 当前页
     */
    private int currentPage = 0;

    /**
     * Set in getItem to the index of the fragment most recently built by the adapter, and kept
     * across process restarts through the saved instance state.
     */
    private int position = 0;

    /**
     * Static, so every instance shares it and the last onCreate overwrites it; null selects the
     * cash page, "0" the coupon page, and anything else the second coupon page.
     */
    public static String myVoucher;


    /**
     * Reads couponTab, coupon2Tab and cashTab, so it must run after initTabs, and it must set
     * screenWidth before initPager uses it. The layout listener goes on the tab that will be
     * selected first.
     */
    private void setupCursorLayout() {
        cursor = (TextView) findViewById(R.id.cursor_red);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        if (myVoucher != null) {
            if (myVoucher.equals("0")) {
                layoutObserver = couponTab.getViewTreeObserver();
            } else {
                layoutObserver = coupon2Tab.getViewTreeObserver();
            }
        } else {
            layoutObserver = cashTab.getViewTreeObserver();
        }
        layoutObserver.addOnGlobalLayoutListener(new CouponCursorLayoutListener(this));
    }

    private void initTabs() {
        coupon2Tab = (TextView) findViewById(R.id.tab_coupon2);
        couponTab = (TextView) findViewById(R.id.tab_coupon);
        cashTab = (TextView) findViewById(R.id.tab_cash);
        // Each listener's index is the pager page for that tab, matching the order in which the
        // tabs are added to the list below.
        cashTab.setOnClickListener(new TabClickListener(0));
        couponTab.setOnClickListener(new TabClickListener(1));
        coupon2Tab.setOnClickListener(new TabClickListener(2));
        tabs = new ArrayList<>();
        tabs.add(cashTab);
        tabs.add(couponTab);
        tabs.add(coupon2Tab);
        // Only the starting tab is turned red here; the other two keep their layout colour until
        // onPageSelected recolours all three.
        if (myVoucher != null) {
            if (myVoucher.equals("0")) {
                couponTab.setTextColor(getResources().getColor(R.color.red));
            } else {
                coupon2Tab.setTextColor(getResources().getColor(R.color.red));
            }
        } else {
            cashTab.setTextColor(getResources().getColor(R.color.red));
        }
    }

    private void initPager() {
        pager = (ViewPager) findViewById(R.id.pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CouponFragment(0));
        fragments.add(new CouponFragment(1));
        fragments.add(new CouponFragment(2));
        // A limit of 4 is more than the three pages, so once created, no fragment is dropped when
        // the user swipes away from it.
        pager.setOffscreenPageLimit(4);
        CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        if (myVoucher != null) {
            if (myVoucher.equals("0")) {
                pager.setCurrentItem(1);
                currentPage = 1;
                // The step is a third of the screen plus twice the inset; with a 1080 px screen
                // and inset 0, tEnd is 360, and page 1 puts the cursor at x = 360.
                int tEnd = cursorInset + screenWidth / 3 + cursorInset;
                // From and to are the same, so the cursor jumps straight to the page's position,
                // and setFillAfter keeps it there after the animation ends.
                Animation animation = new TranslateAnimation(tEnd * currentPage, tEnd * currentPage, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(300);// 动画时间
                cursor.startAnimation(animation);
            } else {
                pager.setCurrentItem(2);
                currentPage = 2;
                int tEnd = cursorInset + screenWidth / 3 + cursorInset;
                Animation animation = new TranslateAnimation(tEnd * currentPage, tEnd * currentPage, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(300);// 动画时间
                cursor.startAnimation(animation);
            }
        } else {
            // The cash page leaves the cursor at its layout position with no animation, which is
            // the page-0 position.
            pager.setCurrentItem(0);
        }
        // The listener is created only here, after screenWidth is known, because its tEnd is fixed
        // when it is constructed.
        pager.setOnPageChangeListener(new TabPageChangeListener());
    }

    class CouponPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private List<Fragment> fragments = null;

        public CouponPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int arg0) {
            // Records the index the pager asks for, which can be a neighbouring page being
            // pre-built rather than the one on screen.
            position = arg0;
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;// 页面索引，用来判断点击上面三个TAB时进行页面跳转的索引

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            // Changing the page fires onPageSelected, which moves the cursor and recolours the
            // tabs; clicking the tab already shown changes nothing.
            pager.setCurrentItem(tabIndex);
        }
    }

    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Evaluated once, at construction, so later changes to screenWidth or cursorInset do not
         * affect this listener.
         */
        int tEnd = cursorInset + screenWidth / 3 + cursorInset;

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // 移动游标
            Animation animation = new TranslateAnimation(tEnd * currentPage, tEnd * arg0, 0, 0);
            // The animation already holds the old currentPage as its start, so it must be updated
            // only afterwards; going from page 0 to page 2 with tEnd 360 slides the cursor from x
            // = 0 to x = 720.
            currentPage = arg0;
            // The animation does not move the view itself, so without fill-after the cursor would
            // snap back to its layout position.
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);// 动画时间
            cursor.startAnimation(animation);
            // Each case turns the selected tab red and sets the other two to the title colour, so
            // exactly one tab is red after any page change.
            switch (arg0) {
                case 0:
                    tabs.get(0).setTextColor(getResources().getColor(R.color.red));
                    tabs.get(1).setTextColor(getResources().getColor(R.color.top_title));
                    tabs.get(2).setTextColor(getResources().getColor(R.color.top_title));
                    break;
                case 1:
                    tabs.get(1).setTextColor(getResources().getColor(R.color.red));
                    tabs.get(0).setTextColor(getResources().getColor(R.color.top_title));
                    tabs.get(2).setTextColor(getResources().getColor(R.color.top_title));
                    break;
                case 2:
                    tabs.get(2).setTextColor(getResources().getColor(R.color.red));
                    tabs.get(0).setTextColor(getResources().getColor(R.color.top_title));
                    tabs.get(1).setTextColor(getResources().getColor(R.color.top_title));
                    break;

            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back view finishes the activity; clicks from any other view are ignored.
        if (view.getId() == R.id.coupon_back) {
            this.finish();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent.
        position = savedInstanceState.getInt("position");
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * Stores position under the same "position" key that onRestoreInstanceState reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        /*
         * Activity因内存不足等原因终止时，临时保存用户数据，并在用户返回程序，恢复数据和现场
		 */
        outState.putInt("position", position);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        title = (TextView) findViewById(R.id.title);
        // Must be read before the init calls below, which all branch on it; a missing extra leaves
        // it null and opens the cash page.
        myVoucher = getIntent().getStringExtra("my_voucher");
        initTabs();
        setupCursorLayout();
        initPager();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when a receiver was set, because unregisterReceiver throws for a
        // receiver that was never registered.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

}
