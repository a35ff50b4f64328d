/*
 * Shrinks the popup's focus button from full size to zero on both axes together over 500 ms, then
 * passes completion to a ScaleOutListener. It reaches the button through the ImageAnimRunnable
 * that posted it.
 */
package qiso.czc.customview.cn.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

   class ScaleOutRunnable implements Runnable {
    final ImageAnimRunnable host;

    ScaleOutRunnable(ImageAnimRunnable runnable){
        this.host = runnable;
    }

            /**
             * 缩小动画
             */
            @Override
    public void run() {
                // This task runs one second after being posted, so it returns early if the button
                // reference has been cleared by then.
                if (host.host.focusButton == null){return;}
                ObjectAnimator lay1F = ObjectAnimator.ofFloat(host.host.focusButton,
                        "scaleX",
                        1.0f,
                        0f);
                ObjectAnimator lay2F = ObjectAnimator.ofFloat(host.host.focusButton,
                        "scaleY",
                        1.0f,
                        0f);
                AnimatorSet set1 = new AnimatorSet();
                set1.play(lay1F)
                .with(lay2F);
                set1.setDuration(500);
                set1.addListener(new ScaleOutListener(this));
                set1.start();
            }
        }
