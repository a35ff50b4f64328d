/*
 * Forwards the end of a CustomProgressBar animation to the bar's own animationListener.
 */
package qiso.czc.customview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ProgressEndAdapter extends AnimatorListenerAdapter {
    final CustomProgressBar bar;

    ProgressEndAdapter(CustomProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // With no listener set, the end of the animation is silently ignored.
        if (bar.animationListener != null) {
            bar.animationListener.onAnimationEnd();
        }
    }
}
