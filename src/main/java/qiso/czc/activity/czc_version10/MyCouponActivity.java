/*
 * Coupon screen with three ViewPager pages, each a MyCouponFragment for one ticket type. Clicks on
 * the back button and tabs arrive through the generated view binder in onClick, which finishes or
 * moves the pager. MyCouponPageChangeListener holds this activity and is told of every page
 * change. start() opens the screen on a chosen tab through EXTRA_TYPE.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import qiso.czc.fragment.home.MyCouponFragment;

/**
 * 我的优惠券: 现金券(ticketType 2)、优惠券(1)、满减券(3)三页, EXTRA_TYPE(1..3) 选中打开的那一页
 */
public class MyCouponActivity extends ActivityBase {

    public static final String EXTRA_TYPE = "type";

    @Bind(R.id.my_coupon_viewpager)
    ViewPager viewPager;

    /**
     * Both arrays are indexed by page, so entry i belongs to page i in the order the pages are
     * built in onCreate.
     */
    int[] tabTextIds = new int[]{R.id.my_coupon_tab1_text, R.id.my_coupon_tab2_text, R.id.my_coupon_tab3_text};
    int[] tabIndicatorIds = new int[]{R.id.my_coupon_tab1_indicator, R.id.my_coupon_tab2_indicator, R.id.my_coupon_tab3_indicator};
    /**
     * 0 选中, 1 未选中
     */
    int[] tabColors = new int[]{Color.parseColor("#F65698"), Color.parseColor("#333333")};

    /**
     * onCreate subtracts 1, so type 1, 2 or 3 selects page 0, 1 or 2.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // Must run before viewPager is used, because it assigns the field and wires the back and
        // tab clicks.
        ButterKnife.bind(this);
        // Page order 2, 1, 3 is the ticketType order of the three tabs.
        final Fragment[] pages = new Fragment[]{MyCouponFragment.newInstance(2), MyCouponFragment.newInstance(1), MyCouponFragment.newInstance(3)};
        // A limit of 3 keeps every page's fragment alive, so switching tabs does not recreate
        // them.
        viewPager.setOffscreenPageLimit(pages.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same fragment instances are returned on every call.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        MyCouponPageChangeListener pageChangeListener = new MyCouponPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // A missing extra defaults to 1, which gives page 0; type 3 gives page 2.
        int page = getIntent().getIntExtra(EXTRA_TYPE, 1) - 1;
        viewPager.setCurrentItem(page);
        // setCurrentItem(0) on a fresh pager reports no page change, so the listener is called
        // directly to apply the starting page.
        pageChangeListener.onPageSelected(page);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_coupon_back:
                finish();
                break;
            case R.id.my_coupon_tab1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.my_coupon_tab2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.my_coupon_tab3:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound viewPager once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
