package qiso.czc.adapter.cn.recyclerViewAdpterHelper.animation;

import android.animation.Animator;
import android.view.View;

/**
 * The animators a row plays when it first shows.
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
