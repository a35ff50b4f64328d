/*
 * Keeps the two-title tab strip in step with the ViewPager. On each page selection it marks the
 * matching title as selected and shows only that page's indicator image. Scroll callbacks are
 * ignored.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageSelectionListener implements ViewPager.OnPageChangeListener {
    final WholesaleListActivity activity;

    PageSelectionListener(WholesaleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are mapped. Any other position deselects both titles and hides
        // both images.
        activity.page1TitleLayout.setSelected(position == 0);
        activity.page2TitleLayout.setSelected(position == 1);
        activity.imageView1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        activity.imageView2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
