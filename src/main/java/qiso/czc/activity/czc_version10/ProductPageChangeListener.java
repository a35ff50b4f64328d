/*
 * Slides the tab indicator under the product detail ViewPager as the user swipes. The current
 * page, the previous page and the scroll state are static fields on
 * Product_details_CommodityActivity. indicatorBaseX is recomputed on each scroll state change.
 * While pageLocked is set the indicator stays put, but onPageSelected still updates currentPage
 * and the tabs.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;

class ProductPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final Product_details_CommodityActivity activity;

    ProductPageChangeListener(Product_details_CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (!activity.pageLocked) {
            // The base is the current page's left edge, e.g. page 2 with tabWidth 200 gives 400.
            activity.indicatorBaseX = Product_details_CommodityActivity.currentPage * activity.tabWidth;
            Product_details_CommodityActivity.scrollState = state;
            Product_details_CommodityActivity.previousPage = Product_details_CommodityActivity.currentPage;
        }
    }

    @TargetApi(11)
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!activity.pageLocked) {
            if (positionOffsetPixels != 0) {
                if (Product_details_CommodityActivity.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    if (Product_details_CommodityActivity.currentPage == position) {
                        // Moving toward the next page shifts the indicator by half the pixel
                        // offset, e.g. base 400 and offset 100 give 450.
                        activity.indicator.setTranslationX(activity.indicatorBaseX + (positionOffsetPixels / 2));
                    } else {
                        // position is the page to the left, so the shift is measured back from the
                        // base, e.g. base 400, tabWidth 200 and offset 150 give 400 - (200 - 75) =
                        // 275. Integer division halves the offset.
                        activity.indicator.setTranslationX(activity.indicatorBaseX - (activity.tabWidth - positionOffsetPixels / 2));
                    }
                } else if (Product_details_CommodityActivity.scrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    // While settling, previousPage is compared instead of currentPage, because
                    // onPageSelected may already have moved currentPage to the target.
                    if (Product_details_CommodityActivity.previousPage == position) {
                        activity.indicator.setTranslationX(activity.indicatorBaseX + (positionOffsetPixels / 2));
                    } else {
                        activity.indicator.setTranslationX(activity.indicatorBaseX - (activity.tabWidth - positionOffsetPixels / 2));
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        Product_details_CommodityActivity.currentPage = position;
        activity.resetTabs();
        activity.selectTab(position);
    }
}
