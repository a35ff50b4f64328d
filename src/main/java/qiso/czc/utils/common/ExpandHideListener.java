package qiso.czc.utils.common;

import android.view.View;
import android.view.animation.Animation;

class ExpandHideListener implements Animation.AnimationListener {
    final ExpandView view;

    ExpandHideListener(ExpandView expandView) {
        this.view = expandView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is hidden after the animation but still takes up its layout space.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
