/*
 * Shrinks the LiveFinishActivity's care icon, reached through the CareAnimEndRunnable, to zero on
 * both axes over 500 ms, with a ScaleOutAnimatorListener attached.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class ScaleOutRunnable implements Runnable {
    final CareAnimEndRunnable holder;

    ScaleOutRunnable(CareAnimEndRunnable careAnimEndRunnable) {
        this.holder = careAnimEndRunnable;
    }

    @Override
    public void run() {
        // The icon field can be null when this delayed runnable fires, and in that case it returns
        // without animating.
        if (holder.activity.careIcon == null) {
            return;
        }
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(holder.activity.careIcon, "scaleX", 1.0F, 0.0F);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(holder.activity.careIcon, "scaleY", 1.0F, 0.0F);
        AnimatorSet animatorSet = new AnimatorSet();
        // play(...).with(...) starts both scale animators together, so the icon shrinks evenly.
        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(500);
        animatorSet.addListener(new ScaleOutAnimatorListener(this));
        animatorSet.start();
    }
}
