/*
 * Copies each animated value into the bar's current progress and redraws the bar, then calls the
 * finish listener on the frame where that value equals the target; the cast needs an int-valued
 * animator.
 */
package qiso.czc.customview.cn.live;

import android.animation.ValueAnimator;

class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final CountDownProgressBar bar;

    ProgressAnimatorListener(CountDownProgressBar bar){
        this.bar = bar;
    }
            @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        bar.currentProgress = (int) animation.getAnimatedValue();
                bar.invalidate();
                if (bar.targetProgress == bar.currentProgress && bar.finishListener != null) bar.finishListener.onFinish();
    }
        }
