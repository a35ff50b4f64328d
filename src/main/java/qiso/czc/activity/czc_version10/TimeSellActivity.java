/*
 * Flash-sale screen with a two-page ViewPager whose fragments are TimeSellFragment instances 1 and
 * 2. Tapping a title moves the pager. A TimeSellPageChangeListener, given this activity, reacts to
 * page changes, and it is called once by hand so the first page starts out styled.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import qiso.czc.adapter.CartPagerAdapter;
import qiso.czc.fragment.home.TimeSellFragment;

/**
 * 限时抢购：两页（正在抢购 / 即将开始），点标题或左右滑动切换
 */
public class TimeSellActivity extends ActivityBase {
    @Bind(R.id.time_sell_viewpager)
    ViewPager viewPager;
    @Bind(R.id.time_sell_page1_title)
    LinearLayout page1Title;
    @Bind(R.id.time_sell_page2_title)
    LinearLayout page2Title;
    @Bind(R.id.time_sell_page1)
    TextView page1;
    @Bind(R.id.time_sell_page1_tv)
    TextView page1tv;
    @Bind(R.id.textView17)
    TextView textView17;
    @Bind(R.id.textView18)
    TextView textView18;

    int unselectedColor;
    int page1SelectedColor;
    int page2SelectedColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sell);
        ButterKnife.bind(this);
        // Colours are read once here. Both page colours come from the same resource.
        unselectedColor = getResources().getColor(R.color.white);
        page1SelectedColor = getResources().getColor(R.color.cdd_E32405);
        page2SelectedColor = getResources().getColor(R.color.cdd_E32405);
        CartPagerAdapter pagerAdapter = new CartPagerAdapter(getSupportFragmentManager());
        // The order matters: index 0 is fragment 1 and index 1 is fragment 2, which the title
        // clicks in onClick rely on.
        pagerAdapter.setFragments(TimeSellFragment.newInstance(1), TimeSellFragment.newInstance(2));
        viewPager.setAdapter(pagerAdapter);
        TimeSellPageChangeListener pageChangeListener = new TimeSellPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // ViewPager does not report the initial page to a newly added listener, so page 0 is
        // announced by hand.
        pageChangeListener.onPageSelected(0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_sell_back:
                finish();
                break;
            case R.id.time_sell_page1_title:
                // Changing the current item fires the page change listener, so title styling
                // follows the same path as a swipe.
                viewPager.setCurrentItem(0);
                break;
            case R.id.time_sell_page2_title:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
