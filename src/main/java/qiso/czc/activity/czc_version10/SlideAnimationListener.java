package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.view.animation.Animation;

/**
 * 滑动事件
 */
class SlideAnimationListener implements Animation.AnimationListener {

    final ListGoodsTabClickListener tabClickListener;

    SlideAnimationListener(ListGoodsTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    @Override
    @TargetApi(11)
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared and the cursor is placed at tabWidth × currentIndex, e.g. 120 ×
        // 3 = 360 px. animating is reset last.
        tabClickListener.activity.indicator.clearAnimation();
        tabClickListener.activity.indicator.setTranslationX(tabClickListener.activity.tabWidth
                * List_GoodsActivity.currentPage);
        tabClickListener.activity.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
