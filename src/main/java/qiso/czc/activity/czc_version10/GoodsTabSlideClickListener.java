/*
 * Tab click handler for the goods list. From page 0, 2 or 3 it smooth-scrolls viewPager to page 1;
 * from page 1, or any other page, the click has no effect. From page 3 it also sets tabClicked and
 * slides the indicator with a short animation.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

import qiso.czc.utils.common.DebugLog;

/**
 * 商品列表-标签
 */

class GoodsTabSlideClickListener implements View.OnClickListener {
    final List_GoodsActivity activity;

    GoodsTabSlideClickListener(List_GoodsActivity list_GoodsActivity) {
        this.activity = list_GoodsActivity;
    }

    @Override
    @TargetApi(11)
    public void onClick(View view) {
        DebugLog.logError("bbb", "------点");
        // currentPage is a static field of List_GoodsActivity, not per-instance state.
        if (List_GoodsActivity.currentPage == 0) {
            this.activity.viewPager.setCurrentItem(1, true);
        } else if (List_GoodsActivity.currentPage == 2) {
            this.activity.viewPager.setCurrentItem(1, true);
        } else if (List_GoodsActivity.currentPage == 3) {
            this.activity.tabClicked = true;
            this.activity.viewPager.setCurrentItem(1, true);
            // currentPage is read again after setCurrentItem, so the offset uses whatever value
            // the field holds at this point.
            this.activity.indicator.setTranslationX((float) (List_GoodsActivity.currentPage * this.activity.tabWidth));
            // fromX is two tab widths right of the indicator's position, and it eases back to
            // zero; with tabWidth 120 the animation starts 240 px to the right.
            TranslateAnimation translateAnimation = new TranslateAnimation(((float) (this.activity.tabWidth * 2)) * 1.0f, 0.0f, 0.0f, 0.0f);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            translateAnimation.setDuration(100);
            translateAnimation.setFillEnabled(true);
            // Fill after keeps the indicator at the animation's end position instead of snapping
            // back.
            translateAnimation.setFillAfter(true);
            this.activity.indicator.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new GoodsSlideAnimationListener(this));
        }
    }
}
