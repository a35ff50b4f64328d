/*
 * At the end of the scale-out animation, sets focusButton, reached through runnable.host.host, to
 * GONE.
 */
package qiso.czc.customview.cn.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The follow icon has shrunk away: it is hidden.
 */
class ScaleOutListener extends AnimatorListenerAdapter {
    final ScaleOutRunnable runnable;

    ScaleOutListener(ScaleOutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Nothing happens when that button is null.
        if (runnable.host.host.focusButton != null) {
            runnable.host.host.focusButton.setVisibility(View.GONE);
        }
    }
}
