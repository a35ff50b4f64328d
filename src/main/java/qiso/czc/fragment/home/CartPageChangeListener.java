/*
 * On each page change, the selected tab gets the first text colour and the others the second, only
 * the selected indicator is shown, and the fragment then recomputes the bottom totals.
 */
package qiso.czc.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

/**
 * 进货单翻页: 标签的颜色和指示条跟随当前页, 底部合计按当前页重算
 */
class CartPageChangeListener implements ViewPager.OnPageChangeListener {
    final CartMainFragment fragment;

    CartPageChangeListener(CartMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < fragment.tabIds.length; i++) {
            TextView tab = (TextView) fragment.rootView.findViewById(fragment.tabIds[i]);
            View indicator = fragment.rootView.findViewById(fragment.tabImageIds[i]);
            // 布局里没有第三个标签时跳过
            if (tab == null || indicator == null) {
                continue;
            }
            tab.setTextColor(i == position ? fragment.textColors[0] : fragment.textColors[1]);
            indicator.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
        fragment.updateBottomBar();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
