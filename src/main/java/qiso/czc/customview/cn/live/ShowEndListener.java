package qiso.czc.customview.cn.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The show animation has ended: the hint starts bouncing.
 */
class ShowEndListener extends AnimatorListenerAdapter {
    final LivePageHintView hintView;

    ShowEndListener(LivePageHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hintView.playFallAnimation();
    }
}
