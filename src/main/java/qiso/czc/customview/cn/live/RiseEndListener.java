package qiso.czc.customview.cn.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The downward bounce has ended: the hint bounces up again.
 */
class RiseEndListener extends AnimatorListenerAdapter {
    final LivePageHintView hintView;

    RiseEndListener(LivePageHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hintView.playFallAnimation();
    }
}
