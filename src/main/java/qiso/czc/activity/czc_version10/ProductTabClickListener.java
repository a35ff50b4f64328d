/*
 * Handles a tap on the second product tab. It always resets the tabs and selects tab 1. Only when
 * the static currentPage is 0 does it flag the tap, move the pager to page 1 and slide the
 * indicator there.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

class ProductTabClickListener implements android.view.View.OnClickListener {
    final Product_details_CommodityActivity activity;

    ProductTabClickListener(Product_details_CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(11)
    public void onClick(final View v) {
        activity.resetTabs();

        activity.selectTab(1);
        if (Product_details_CommodityActivity.currentPage == 0) {
            activity.isTabClicked = true;
            activity.viewPager.setCurrentItem(1, true);
            // The indicator is first placed one tab width across, then animated from two more
            // widths to the right back to that place over 100 ms. For example, with tabWidth 300
            // it starts visually at 900 and ends at 300.
            activity.indicator
                    .setTranslationX(activity.tabWidth * 1.0f);
            TranslateAnimation anim = new TranslateAnimation(activity.tabWidth
                    * 2.0f, 0.0f, 0.0f, 0.0f);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(100);
            anim.setFillEnabled(true);
            anim.setFillAfter(true);
            activity.indicator.startAnimation(anim);
            anim.setAnimationListener(new ClearAnimationListener(this));
        }
    }
}
