/*
 * Handles a tap on the first goods tab, moving the pager to page 0 and bringing the indicator back
 * to x 0. From page 1 only the pager moves; from pages 2 and 3 animating is set and the indicator
 * plays a 100 ms slide. Any other currentPage value does nothing.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

class GoodsTabClickListener implements View.OnClickListener {
  final List_GoodsActivity activity;

  GoodsTabClickListener(List_GoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  @TargetApi(11)
  public void onClick(View view) {
    if (List_GoodsActivity.currentPage == 1) {
      this.activity.viewPager.setCurrentItem(0, true);
    } else if (List_GoodsActivity.currentPage == 2) {
      this.activity.animating = true;
      this.activity.viewPager.setCurrentItem(0, true);
      // translationX is set to its end value first, so the animation draws only the offset: with
      // tabWidth 100 it starts at 200 and eases back to 0.
      this.activity.indicator.setTranslationX(0.0F);
      // Slide the indicator back to the first tab
      TranslateAnimation animation = new TranslateAnimation(this.activity.tabWidth * 2.0F, 0.0F, 0.0F, 0.0F);
      animation.setInterpolator(new AccelerateInterpolator());
      animation.setDuration(100L);
      animation.setFillEnabled(true);
      // Fill-after keeps the last frame drawn once the slide ends.
      animation.setFillAfter(true);
      this.activity.indicator.startAnimation(animation);
      animation.setAnimationListener(new ClearAnimationEndListener(this));
    } else if (List_GoodsActivity.currentPage == 3) {
      this.activity.animating = true;
      this.activity.viewPager.setCurrentItem(0, true);
      this.activity.indicator.setTranslationX(0.0F);
      TranslateAnimation animation = new TranslateAnimation(this.activity.tabWidth * 2.0F, 0.0F, 0.0F, 0.0F);
      animation.setInterpolator(new AccelerateInterpolator());
      animation.setDuration(100L);
      animation.setFillEnabled(true);
      animation.setFillAfter(true);
      this.activity.indicator.startAnimation(animation);
      animation.setAnimationListener(new AnimationEndClearListener(this));
    }
  }
}
