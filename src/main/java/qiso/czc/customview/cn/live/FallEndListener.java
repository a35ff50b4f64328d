package qiso.czc.customview.cn.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The upward bounce has ended: the hint moves back down.
 */
class FallEndListener extends AnimatorListenerAdapter {
    final LivePageHintView hintView;

    FallEndListener(LivePageHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hintView.playRiseAnimation();
    }
}
