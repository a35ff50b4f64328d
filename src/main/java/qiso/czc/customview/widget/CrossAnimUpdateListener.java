/*
 * Drives a CrossView's drawing progress from a ValueAnimator by passing each frame's animated
 * fraction, normally 0 to 1, to setPercent.
 */
package qiso.czc.customview.widget;

import android.animation.ValueAnimator;

class CrossAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CrossView view;

    CrossAnimUpdateListener(CrossView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setPercent(animation.getAnimatedFraction());
    }
}
