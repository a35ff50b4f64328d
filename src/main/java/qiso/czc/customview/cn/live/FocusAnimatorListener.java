/*
 * When the animator it listens to ends, hides the follow image view reached through
 * runnable.parent.dialog.
 */
package qiso.czc.customview.cn.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The follow icon has shrunk away: it is hidden.
 */
class FocusAnimatorListener extends AnimatorListenerAdapter {
    final FocusAnimationRunnable runnable;

    FocusAnimatorListener(FocusAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null view is skipped, so the animation ending without that view does nothing.
        if (runnable.parent.dialog.livePopupWindowFocusImageView != null) {
            runnable.parent.dialog.livePopupWindowFocusImageView.setVisibility(View.GONE);
        }
    }
}
