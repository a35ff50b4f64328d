/*
 * Keeps List_GoodsActivity's tab indicator and price sort in step with its ViewPager. Scroll state
 * changes record the indicator's resting offset and the starting page in static fields.
 * onPageScrolled shifts the indicator from that offset by a quarter of the swipe's pixel offset.
 * onPageSelected stores the page, refreshes tabs and sets or clears descending price sort. The two
 * scroll callbacks do nothing while scrollLocked is set; onPageSelected ignores that flag.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;

import qiso.czc.utils.common.DebugLog;

class ListGoodsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final List_GoodsActivity activity;

    ListGoodsPageChangeListener(List_GoodsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // indicatorOffset is the current tab's left edge, e.g. page 2 with tabWidth 120 gives 240.
        // lastPage keeps the page a settling swipe started from.
        if (!this.activity.scrollLocked) {
            this.activity.indicatorOffset = List_GoodsActivity.currentPage * this.activity.tabWidth;
            List_GoodsActivity.scrollState = state;
            List_GoodsActivity.lastPage = List_GoodsActivity.currentPage;
        }
    }

    // Moves the tab indicator along with the pager swipe
    @Override
    @TargetApi(11)
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A zero pixel offset means the pager is at rest. State 1 is dragging and compares against
        // currentPage; state 2 is settling and compares against lastPage.
        if (!this.activity.scrollLocked && positionOffsetPixels != 0) {
            if (List_GoodsActivity.scrollState == 1) {
                if (List_GoodsActivity.currentPage == position) {
                    this.activity.indicator.setTranslationX(this.activity.indicatorOffset + positionOffsetPixels / 4);
                } else {
                    // The visible page lies left of the reference page, so the indicator moves
                    // left. Example: tabWidth 120 and 400 offset pixels give indicatorOffset -
                    // (120 - 100).
                    this.activity.indicator.setTranslationX(this.activity.indicatorOffset - (this.activity.tabWidth - positionOffsetPixels / 4));
                }
            } else if (List_GoodsActivity.scrollState == 2) {
                if (List_GoodsActivity.lastPage == position) {
                    this.activity.indicator.setTranslationX(this.activity.indicatorOffset + positionOffsetPixels / 4);
                } else {
                    this.activity.indicator.setTranslationX(this.activity.indicatorOffset - (this.activity.tabWidth - positionOffsetPixels / 4));
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        List_GoodsActivity.currentPage = position;
        this.activity.refreshTabs();
        this.activity.selectTab(position);
        // Selecting page 2 always switches to descending sort and its icon.
        if (position == 2) {
            Drawable goodsBg = this.activity.getResources().getDrawable(R.mipmap.price_px_mr2);
            goodsBg.setBounds(0, 0, goodsBg.getMinimumWidth(), goodsBg.getMinimumHeight());
            this.activity.priceText.setCompoundDrawables(null, null, goodsBg, null);
            this.activity.sortOrder = "Descending";
            this.activity.priceDescending = true;
            DebugLog.logError("bbb", "------价格");
            return;
        }
        // Leaving page 2 resets the sort and icon only if descending was set, so the drawable is
        // not reloaded on every page change.
        if (this.activity.priceDescending) {
            this.activity.priceDescending = false;
            Drawable goodsBg = this.activity.getResources().getDrawable(R.mipmap.price_px_mr1);
            goodsBg.setBounds(0, 0, goodsBg.getMinimumWidth(), goodsBg.getMinimumHeight());
            this.activity.priceText.setCompoundDrawables(null, null, goodsBg, null);
            this.activity.sortOrder = "";
            DebugLog.logError("bbb", "------移动");
        }
    }
}
