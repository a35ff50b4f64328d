/*
 * Second step of the follow animation, scheduled by FocusImageRunnable one second after the
 * "followed" icon appears. It shrinks the dialog's focus image to nothing on both axes, then hands
 * off to a FocusAnimatorListener.
 */
package qiso.czc.customview.cn.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

class FocusAnimationRunnable implements Runnable {

    final FocusImageRunnable parent;

    FocusAnimationRunnable(FocusImageRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ImageView view = parent.dialog.livePopupWindowFocusImageView;
        //view 消失就返回
        if (view == null)
            return;

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(parent.dialog.livePopupWindowFocusImageView,
                "scaleY", 1f, 0f);

        // scaleX and scaleY run together from 1 to 0 over 500 ms.
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.play(scaleXAnimator).with(scaleYAnimator);
        animationSet.setDuration(500);
        animationSet.addListener(new FocusAnimatorListener(this));
        animationSet.start();
    }
}
