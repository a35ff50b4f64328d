/*
 * Hides the follow icon once the shrink animation ends, reaching it through the runnable's holder
 * and that holder's activity.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The follow icon has shrunk away: it is hidden.
 */
class ScaleOutAnimatorListener extends AnimatorListenerAdapter {
    final ScaleOutRunnable runnable;

    ScaleOutAnimatorListener(ScaleOutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The icon field may be null by the time the animation ends, and then hiding is skipped.
        if (runnable.holder.activity.careIcon != null) {
            runnable.holder.activity.careIcon.setVisibility(View.GONE);
        }
    }
}
