/*
 * When an animation ends, clears the animation on the owning host's indicator and sets its
 * isAnimating flag back to false.
 */
package qiso.czc.activity.czc_version10;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final AnimationTask owner;

    AnimationEndListener(AnimationTask b) {
        this.owner = b;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.host.indicator.clearAnimation();
        this.owner.host.isAnimating = false;
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
