/*
 * Finishes a SlideDetailsLayout slide animation. For an opening slide it runs onOpened and
 * notifies the status listener; for a closing slide it does nothing.
 */
package qiso.czc.customview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SlideEndListener extends AnimatorListenerAdapter {
    final SlideDetailsLayout layout;
    final boolean open;

    SlideEndListener(SlideDetailsLayout layout, boolean open) {
        this.layout = layout;
        this.open = open;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (open) {
            // status is re-read at the end, so onOpened runs only if the layout is still OPEN,
            // while the listener hears whatever status it has.
            if (layout.status == SlideDetailsLayout.Status.OPEN)
                layout.onOpened();
            if (layout.onSlideDetailsListener != null)
                layout.onSlideDetailsListener.onStatusChanged(layout.status);
        }
    }
}
