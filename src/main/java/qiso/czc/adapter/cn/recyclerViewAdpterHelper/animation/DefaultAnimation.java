/*
 * Gives each row one animator that takes the view's alpha from 0 (hidden) to 1 (fully shown).
 */
package qiso.czc.adapter.cn.recyclerViewAdpterHelper.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades the row in.
 */
public class DefaultAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
