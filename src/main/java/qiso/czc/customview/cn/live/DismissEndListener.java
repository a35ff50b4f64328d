/*
 * Once the dismiss animation ends, the hint view is set to GONE, so it no longer takes space in
 * the layout.
 */
package qiso.czc.customview.cn.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The dismiss animation has ended: the hint is hidden.
 */
class DismissEndListener extends AnimatorListenerAdapter {
    final LivePageHintView hintView;

    DismissEndListener(LivePageHintView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hintView.setVisibility(View.GONE);
    }
}
