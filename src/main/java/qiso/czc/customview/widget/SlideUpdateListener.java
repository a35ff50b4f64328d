/*
 * Moves a SlideDetailsLayout on each animation frame by copying the animated value into its offset
 * and requesting a layout pass.
 */
package qiso.czc.customview.widget;

import android.animation.ValueAnimator;

class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SlideDetailsLayout layout;

    SlideUpdateListener(SlideDetailsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator, such as one made with ValueAnimator.ofFloat.
        float value = (float) animation.getAnimatedValue();
        layout.offset = value;
        layout.requestLayout();
    }
}
