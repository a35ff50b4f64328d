package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Click on the goods tab: from the details page the pager goes back to page 0 and the line slides
 * back under the goods tab.
 */
class AnimationTask implements View.OnClickListener {
    final Product_details_CommodityActivity host;

    AnimationTask(Product_details_CommodityActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.resetTabs();
        host.selectTab(0);
        if (Product_details_CommodityActivity.currentPage == 1) {
            host.isTabClicked = true;
            host.isAnimating = true;
            host.viewPager.setCurrentItem(0, true);
            host.indicator.setTranslationX(0.0f);
            TranslateAnimation anim = new TranslateAnimation(host.tabWidth, 0.0f, 0.0f, 0.0f);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(100);
            anim.setFillEnabled(true);
            anim.setFillAfter(true);
            host.indicator.startAnimation(anim);
            anim.setAnimationListener(new AnimationEndListener(this));
        }
    }
}
