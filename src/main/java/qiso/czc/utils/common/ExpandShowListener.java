package qiso.czc.utils.common;

import android.view.View;
import android.view.animation.Animation;

class ExpandShowListener implements Animation.AnimationListener {
    final ExpandView view;

    ExpandShowListener(ExpandView expandView) {
        this.view = expandView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view appears only once the animation has finished, not when it starts.
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
