package qiso.czc.activity.czc_version10;

import android.view.animation.Animation;

class ClearAnimationEndListener implements Animation.AnimationListener {
  final GoodsTabClickListener holder;

  ClearAnimationEndListener(GoodsTabClickListener holder) {
    this.holder = holder;
  }

  @Override public void onAnimationStart(Animation animation) {
  }

  /**
   * Clears the finished animation and resets animating, so the flag reads false once the
   * animation stops.
   */
  @Override public void onAnimationEnd(Animation animation) {
    holder.activity.indicator.clearAnimation();
    holder.activity.animating = false;
  }

  @Override public void onAnimationRepeat(Animation animation) {
  }
}
