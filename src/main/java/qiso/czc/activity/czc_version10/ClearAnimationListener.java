/*
 * Animation callback reached through the owning ProductTabClickListener: when the animation ends
 * it clears the indicator's animation and sets isAnimating back to false, while start and repeat
 * do nothing.
 */
package qiso.czc.activity.czc_version10;

import android.view.animation.Animation;

class ClearAnimationListener implements Animation.AnimationListener {
    final ProductTabClickListener owner;
    ClearAnimationListener(ProductTabClickListener productTabClickListener) {
        owner = productTabClickListener;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }
    @Override
    public void onAnimationEnd(Animation animation) {
        owner.activity.indicator.clearAnimation();
        owner.activity.isAnimating = false;
    }
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
