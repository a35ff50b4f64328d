/*
 * Finishes the goods tab indicator slide: once the animation ends, moves the indicator to its
 * resting spot and clears the activity's animating flag.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.view.animation.Animation;

class GoodsSlideAnimationListener implements Animation.AnimationListener {
  final GoodsTabSlideClickListener owner;

  GoodsSlideAnimationListener(GoodsTabSlideClickListener owner) {
    this.owner = owner;
  }

  @Override
  @TargetApi(11)
  public void onAnimationEnd(Animation animation) {
    // The fill-after transform is removed so it does not add to translationX; with currentPage 2
    // and tabWidth 120 the indicator rests at 240.
    this.owner.activity.indicator.clearAnimation();
    this.owner.activity.indicator.setTranslationX(List_GoodsActivity.currentPage * this.owner.activity.tabWidth);
    this.owner.activity.animating = false;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationStart(Animation animation) {}
}
